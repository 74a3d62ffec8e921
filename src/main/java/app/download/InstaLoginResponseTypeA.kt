package app.download

import com.google.gson.reflect.TypeToken as BaseResponseCallback

import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin

/**
 * Binds the shared response callback to the login response model.
 */
class InstaLoginResponseTypeA : BaseResponseCallback<ModelInstaWithLogin>()
