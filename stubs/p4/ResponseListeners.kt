// Stand-in for Fast Android Networking's listeners under the names this app uses for them (the library
// is not served here): the JSON listener and the parsed listener.
package p4

import com.libs.androidnetworking.JSONObjectRequestListener
import com.libs.androidnetworking.ParsedRequestListener

interface JsonResponseListener : JSONObjectRequestListener

interface ObjectResponseListener : ParsedRequestListener<Any> {
    fun onHighlightsLoaded(o: Any)

    override fun onResponse(response: Any) = onHighlightsLoaded(response)
}
