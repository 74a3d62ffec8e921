package app.download

import com.google.gson.reflect.TypeToken as BaseResponseCallback
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin

/**
 * Response callback for ModelInstaWithLogin. Its nullable type argument allows a null result.
 */
class InstaLoginResponseCallback :
    BaseResponseCallback<ModelInstaWithLogin?>()
