package app.callback

import com.google.gson.reflect.TypeToken
import mx.zalnerio.descargarvideos.models.storymodels.ModelInstagramResponse

/**
 * Subclass that fixes ModelInstagramResponse as the type argument of TypeToken.
 */
class InstagramResponseTypeToken : TypeToken<ModelInstagramResponse>()
