package app.callback

import g4.BaseResponseCallback
import mx.zalnerio.descargarvideos.models.storymodels.ModelInstagramResponse

/**
 * Subclass that fixes ModelInstagramResponse as the type argument of BaseResponseCallback.
 */
class InstagramResponseTypeToken : BaseResponseCallback<ModelInstagramResponse>()
