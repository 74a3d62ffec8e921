// Stand-in for the other sites the chooser and the site tasks reach: a video page (host www.vidlit.com)
// whose player lists one source per comma-separated id in the path's last segment, and the Josh
// share service (share.myjosh.in/webview/apiwbody) answering the content id its JSON body names.
package standin

import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

object OtherSites : Site {
    override val name = ""

    override fun answer(url: HttpUrl, request: RecordedRequest): MockResponse? = when (url.host) {
        "www.vidlit.com" -> {
            val ids = url.pathSegments.last().split(',').filter { it.isNotEmpty() }
            val sources = ids.joinToString("") { "<source src=\"${Media.url("vidlit", it, 0, true)}\" type=\"video/mp4\">" }
            MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>${if (ids.isEmpty()) "" else "<video controls>$sources</video>"}</body></html>")
        }
        "share.myjosh.in" -> {
            val asked = JSONObject(request.body.readUtf8()).optString("url")
            val id = asked.substringAfter("/share/content/", "")
            val data = JSONObject().put("share_url", asked)
            if (id.isNotEmpty() && id != "null") data.put("download_url", Media.url("josh", id, 0, true))
            MockResponse().setHeader("Content-Type", "application/json").setBody(JSONObject().put("data", data).toString())
        }
        else -> null
    }
}
