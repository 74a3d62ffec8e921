/*
 * Gson type token that keeps the nullable ModelInstaWithLogin type for generic deserialization.
 */
package app.download

import com.google.gson.reflect.TypeToken
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin

class InstaLoginResponseCallback :
    TypeToken<ModelInstaWithLogin?>()
