// Stand-in for Fast Android Networking's listeners under the names this app uses for them (the library
// is not served here): the JSON listener, and one listener that takes a JSON or a parsed answer.
package network

import com.libs.androidnetworking.JSONObjectRequestListener
import com.libs.androidnetworking.ParsedRequestListener

interface JsonResponseListener : JSONObjectRequestListener

interface ResponseListener : JSONObjectRequestListener, ParsedRequestListener<Any> {
    override fun onResponse(response: org.json.JSONObject) {
    }

    /** A parsed answer. */
    fun onSuccess(o: Any) {
    }

    override fun onResponse(response: Any) = onSuccess(response)
}
