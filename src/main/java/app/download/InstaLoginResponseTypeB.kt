package app.download

import app.response.BaseResponseCallback

import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin

/**
 * Binds the shared response callback to the login response model.
 */
class InstaLoginResponseTypeB : BaseResponseCallback<ModelInstaWithLogin>()
