package app.callback

import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin

import com.google.gson.reflect.TypeToken as BaseResponseCallback

/**
 * Fixes ModelInstaWithLogin as BaseResponseCallback's type argument for reflection.
 */
class InstaLoginTypeTokenOne : BaseResponseCallback<ModelInstaWithLogin>()
