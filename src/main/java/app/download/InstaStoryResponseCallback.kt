/*
 * Gson type token for nullable ModelInstagramResponse, the same type as InstaResponseCallback.
 */
package app.download

import com.google.gson.reflect.TypeToken
import mx.zalnerio.descargarvideos.models.storymodels.ModelInstagramResponse

class InstaStoryResponseCallback :
    TypeToken<ModelInstagramResponse?>()
