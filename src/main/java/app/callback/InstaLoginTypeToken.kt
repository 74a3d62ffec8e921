package app.callback

import app.json.BaseResponseCallback
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin

internal class InstaLoginTypeToken :
    BaseResponseCallback<ModelInstaWithLogin?>()
