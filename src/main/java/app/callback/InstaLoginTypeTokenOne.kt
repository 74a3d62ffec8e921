package app.callback

import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin

import reflect.BaseResponseCallback

/**
 * Fixes ModelInstaWithLogin as BaseResponseCallback's type argument for reflection.
 */
class InstaLoginTypeTokenOne : BaseResponseCallback<ModelInstaWithLogin>()
