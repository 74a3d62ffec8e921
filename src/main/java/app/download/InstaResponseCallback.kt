/*
 * Gson type token that keeps the nullable ModelInstagramResponse type available at runtime.
 */
package app.download

import com.google.gson.reflect.TypeToken
import mx.zalnerio.descargarvideos.models.storymodels.ModelInstagramResponse

class InstaResponseCallback :
    TypeToken<ModelInstagramResponse?>()
