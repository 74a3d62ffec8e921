// Stand-in for Snapchat's public profile pages (host www.snapchat.com, /add/NAME or /@NAME): the page's
// __NEXT_DATA__ script lists the profile's story snaps, made from the name, as Gson writes JSON
// (so "=" and "&" in the links come escaped as \u003d and \u0026), plus the profile picture.
package standin

import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Snapchat : Site {
    override val name = "Snapchat"

    override fun answer(url: HttpUrl, request: RecordedRequest): MockResponse? {
        if (url.host != "www.snapchat.com") return null
        val s = url.pathSegments.filter { it.isNotEmpty() }
        val user = when {
            s.size == 2 && s[0] == "add" -> s[1]
            s.size == 1 && s[0].startsWith("@") -> s[0].drop(1)
            else -> return null
        }
        val id = user.hashCode().toUInt().toString(16)
        // Each snap: its media (marker .27) and its preview (marker .256) on the CDN.
        val snaps = (1..user.length.coerceAtMost(4)).map { i ->
            mapOf(
                "snapIndex" to i,
                "snapUrls" to mapOf(
                    "mediaUrl" to "https://cf-st.sc-cdn.net/d/$id$i.27?mo=${id}%3D&uc=46",
                    "mediaPreviewUrl" to mapOf("value" to "https://cf-st.sc-cdn.net/d/$id$i.256?mo=$id=&uc=46")
                )
            )
        }
        val data = mapOf(
            "props" to mapOf("pageProps" to mapOf(
                "userProfile" to mapOf("publicProfileInfo" to mapOf(
                    "username" to user, "profilePictureUrl" to "https://cf-st.sc-cdn.net/aps/bolt/$id.jpg"
                )),
                "story" to mapOf("snapList" to snaps)
            )),
            "page" to "/add/[username]"
        )
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
            "<html><head><title>$user</title></head><body><div id=\"__next\"></div>" +
                "<script id=\"__NEXT_DATA__\" type=\"application/json\">${Gson().toJson(data)}</script></body></html>"
        )
    }
}
