package app.callback

import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin

import reflect.BaseResponseCallback

/**
 * InstaResponseListener reads .type from this for Gson parsing.
 */
class InstaLoginTypeTokenTwo : BaseResponseCallback<ModelInstaWithLogin>()
