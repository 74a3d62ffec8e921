// Stand-in for Facebook's GraphQL endpoint (hosts www.facebook.com, facebook.com): the stories tray of
// the logged-in user (cookie c_user), computed from that id: the user's own bucket and three friends'.
// Its login page (/login/) posts email and password back; a given email logs in as the id made from it.
package standin

import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Facebook : Site {
    override val name = "Facebook"

    private val hosts = setOf("www.facebook.com", "facebook.com")

    override fun answer(url: HttpUrl, request: RecordedRequest): MockResponse? {
        if (url.host in hosts && url.encodedPath.trimEnd('/') == "/login") return login(request)
        // The same tray comes back whatever GraphQL query or variables the request carries, while
        // Facebook answers according to the query it is sent.
        if (url.host !in hosts || url.encodedPath.trimEnd('/') != "/api/graphql") return null
        val me = (request.getHeader("Cookie") ?: "").split(';').map { it.trim() }
            .firstOrNull { it.startsWith("c_user=") }?.substringAfter('=')?.toLongOrNull()
            ?: return json(mapOf("error" to 1357001, "errorSummary" to "Not logged in")).setResponseCode(401)
        val bucket = { id: Long, name: String -> mapOf("node" to mapOf("id" to "bucket$id", "story_bucket_owner" to mapOf("id" to id.toString(), "name" to name))) }
        val edges = listOf(bucket(me, "user$me")) + (1..3).map { bucket(me * 10 + it, "friend${it}_of_$me") }
        return json(mapOf("data" to mapOf("me" to mapOf(
            "name" to "user$me", "id" to me.toString(), "profile_picture" to mapOf("uri" to Media.url("fb", "profile$me", 0, false)),
            "unified_stories_buckets" to mapOf("edges" to edges)
        ))))
    }

    private fun login(request: RecordedRequest): MockResponse {
        // The password is never read: unlike Facebook, any non-empty email logs in, as the email's
        // hash masked to 24 bits plus one, an id from 1 to 16777216.
        val form = request.body.readUtf8().split('&').associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val page = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
        val email = form["email"] ?: ""
        if (request.method != "POST" || email.isEmpty()) return page.setBody(
            "<html><body><form method=\"post\" action=\"/login/\"><input name=\"email\"><input name=\"pass\" type=\"password\"><button type=\"submit\">Log in</button></form></body></html>"
        )
        val id = (email.hashCode().toLong() and 0xffffffL) + 1
        return page.setBody("<html><body>Logged in as user$id</body></html>")
            .addHeader("Set-Cookie", "c_user=$id; Max-Age=31536000; Domain=.facebook.com; Path=/; Secure")
            .addHeader("Set-Cookie", "xs=${email.length}%3Astandin; Max-Age=31536000; Domain=.facebook.com; Path=/; Secure; HttpOnly")
    }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(Gson().toJson(body))
}
