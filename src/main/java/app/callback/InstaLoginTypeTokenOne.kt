package app.callback

import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin

import com.google.gson.reflect.TypeToken

/**
 * Fixes ModelInstaWithLogin as TypeToken's type argument for reflection.
 */
class InstaLoginTypeTokenOne : TypeToken<ModelInstaWithLogin>()
