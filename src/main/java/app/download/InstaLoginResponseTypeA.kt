/*
 * Subclassing TypeToken keeps ModelInstaWithLogin's full type at runtime for Gson parsing.
 */
package app.download

import com.google.gson.reflect.TypeToken

import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin

class InstaLoginResponseTypeA : TypeToken<ModelInstaWithLogin>()
