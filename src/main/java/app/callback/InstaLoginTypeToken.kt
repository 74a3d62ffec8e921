package app.callback

import com.google.gson.reflect.TypeToken as BaseResponseCallback
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin

internal class InstaLoginTypeToken :
    BaseResponseCallback<ModelInstaWithLogin?>()
