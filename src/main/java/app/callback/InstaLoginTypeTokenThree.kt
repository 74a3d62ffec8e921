/*
 * Captures ModelInstaWithLogin as a TypeToken type for Gson parsing.
 */
package app.callback

import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstaWithLogin

import com.google.gson.reflect.TypeToken

class InstaLoginTypeTokenThree : TypeToken<ModelInstaWithLogin>()
