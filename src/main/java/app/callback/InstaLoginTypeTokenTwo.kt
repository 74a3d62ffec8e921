/*
 * Captures ModelInstaWithLogin as a Gson TypeToken type, and InstaResponseListener parses replies
 * with it.
 */
package app.callback

import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin

import com.google.gson.reflect.TypeToken

class InstaLoginTypeTokenTwo : TypeToken<ModelInstaWithLogin>()
