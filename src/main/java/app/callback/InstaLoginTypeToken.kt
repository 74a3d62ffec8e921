/*
 * Gives Gson the ModelInstaWithLogin type to parse into.
 */
package app.callback

import com.google.gson.reflect.TypeToken
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin

internal class InstaLoginTypeToken :
    TypeToken<ModelInstaWithLogin?>()
