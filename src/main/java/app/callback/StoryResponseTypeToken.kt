/*
 * Gives Gson the ModelInstagramResponse type that InstaFetchThread parses into.
 */
package app.callback

import com.google.gson.reflect.TypeToken
import mx.zalnerio.descargarvideos.models.storymodels.ModelInstagramResponse

internal class StoryResponseTypeToken :
    TypeToken<ModelInstagramResponse?>()
