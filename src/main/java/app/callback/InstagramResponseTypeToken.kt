package app.callback

import com.google.gson.reflect.TypeToken as BaseResponseCallback
import mx.zalnerio.descargarvideos.models.storymodels.ModelInstagramResponse

/**
 * Subclass that fixes ModelInstagramResponse as the type argument of BaseResponseCallback.
 */
class InstagramResponseTypeToken : BaseResponseCallback<ModelInstagramResponse>()
