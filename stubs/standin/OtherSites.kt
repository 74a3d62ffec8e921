// Stand-in for the other sites the chooser and the site tasks reach: a video page (host www.vidlit.com)
// whose player, and its playerMetadata script, list one source per comma-separated id in the path's last segment, and the Josh
// share service (share.myjosh.in/webview/apiwbody) answering the content id its JSON body names, the
// Facebook download page (downvideo.net/download.php: SD then HD link for the posted URL's video id)
// and Dailymotion (player metadata for a video id, pointing at an HLS master playlist whose variants
// each name a progressive MP4 of their height, except for an id starting with "live").
package standin

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

object OtherSites : Site {
    override val name = ""
    override val sources = listOf("Dailymotion", "Josh", "Vidlit")

    override fun answer(url: HttpUrl, request: RecordedRequest): MockResponse? = when (url.host) {
        "www.vidlit.com" -> {
            val ids = url.pathSegments.last().split(',').filter { it.isNotEmpty() }
            val links = ids.map { Media.url("vidlit", it, 0, true) }
            val tags = links.joinToString("") { "<source src=\"$it\" type=\"video/mp4\">" }
            val files = org.json.JSONArray(links.map { JSONObject().put("file", it) })
            val metadata = "<script class=\"playerMetadata\">${JSONObject().put("player", JSONObject().put("sources", files))}</script>"
            MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>${if (ids.isEmpty()) "" else "<video controls>$tags</video>"}$metadata</body></html>")
        }
        "share.myjosh.in" -> {
            val asked = JSONObject(request.body.readUtf8()).optString("url")
            val id = asked.substringAfter("/share/content/", "")
            val data = JSONObject().put("share_url", asked)
            if (id.isNotEmpty() && id != "null") data.put("download_url", Media.url("josh", id, 0, true))
            MockResponse().setHeader("Content-Type", "application/json").setBody(JSONObject().put("data", data).toString())
        }
        "downvideo.net" -> {
            val asked = request.body.readUtf8().split('&').map { java.net.URLDecoder.decode(it, "UTF-8") }
                .firstOrNull { it.startsWith("URL=") }?.substringAfter("URL=")?.toHttpUrlOrNull()
            val id = asked?.queryParameter("v") ?: asked?.pathSegments?.lastOrNull { it.isNotEmpty() } ?: "none"
            val nav = (0..3).joinToString("") { "<a href=\"https://downvideo.net/p$it\">page $it</a>" }
            MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>$nav" +
                "<a href=\"${Media.url("facebook", id + "_sd", 0, true)}\">SD</a><a href=\"${Media.url("facebook", id + "_hd", 0, true)}\">HD</a></body></html>")
        }
        "www.dailymotion.com" -> {
            val segments = url.pathSegments
            val id = segments.last().substringBefore(".m3u8")
            when {
                segments.take(3) == listOf("player", "metadata", "video") -> MockResponse().setHeader("Content-Type", "application/json")
                    .setBody(JSONObject().put("qualities", JSONObject().put("auto", org.json.JSONArray().put(JSONObject()
                        .put("type", "application/x-mpegURL").put("url", "https://www.dailymotion.com/cdn/manifest/video/$id.m3u8")))).toString())
                segments.last().endsWith(".m3u8") -> MockResponse().setHeader("Content-Type", "application/x-mpegURL").setBody(
                    "#EXTM3U\n" + listOf(380, 1080, 720).joinToString("") { height ->
                        "#EXT-X-STREAM-INF:BANDWIDTH=${height * 1000},RESOLUTION=${height * 16 / 9}x$height,FRAME-RATE=25.0,NAME=\"$height\"," +
                            "CODECS=\"avc1\"" + (if (id.startsWith("live")) "" else ",PROGRESSIVE-URI=\"${Media.url("dailymotion", id + "_" + height, 0, true)}#cell=standin\"") + "\n" +
                            "https://www.dailymotion.com/cdn/live/$id/$height.m3u8\n"
                    })
                else -> null
            }
        }
        else -> null
    }
}
