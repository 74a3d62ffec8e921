/*
 * Gives Gson a type token for parsing JSON into ModelInstagramResponse.
 */
package app.callback

import com.google.gson.reflect.TypeToken
import mx.zalnerio.descargarvideos.models.storymodels.ModelInstagramResponse

class InstagramResponseCallback : TypeToken<ModelInstagramResponse?>()
