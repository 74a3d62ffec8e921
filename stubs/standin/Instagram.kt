// Stand-in for Instagram's web and app API (hosts www.instagram.com, instagram.com, i.instagram.com):
// each answer is made from the request. A post's kind comes from its shortcode: /reel/ and /tv/ links
// and codes ending in a digit are videos, codes ending in an upper-case letter are carousels (a
// video and a photo), others photos; codes starting with "priv" are private. Private posts and the
// /api/v1/ calls need a login cookie (sessionid; the viewer is ds_user_id), else 401 login_required.
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import kotlin.math.absoluteValue

object Instagram : Site {
    override val name = "Instagram"

    private val hosts = setOf("www.instagram.com", "instagram.com", "i.instagram.com")

    override fun answer(url: HttpUrl, request: RecordedRequest): MockResponse? {
        if (url.host !in hosts) return null
        val cookies = (request.getHeader("Cookie") ?: "").split(';').map { it.trim() }.filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        // Unlike Instagram, nothing checks that the session was ever issued: any numeric
        // ds_user_id is the viewer, and otherwise any sessionid value is hashed into one.
        val viewer = cookies["ds_user_id"]?.toLongOrNull() ?: cookies["sessionid"]?.let { number(it) }
        val s = url.pathSegments.filter { it.isNotEmpty() }
        val path = s.joinToString("/")
        if (s.size >= 2 && s[0] in setOf("p", "reel", "reels", "tv")) {
            val code = s[1]
            // Here any logged-in viewer may see a private post, while Instagram shows it only to
            // the owner's approved followers.
            if (code.startsWith("priv") && viewer == null) return loginRequired()
            return json(mapOf("graphql" to mapOf("shortcode_media" to shortcodeMedia(code, s[0])), "items" to listOf(item(code, s[0]))))
        }
        if (path == "accounts/login/ajax" && request.method == "POST") return login(request)
        if (path.startsWith("accounts/login")) return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
            "<html><body><form method=\"post\" action=\"/accounts/login/ajax/\"><input name=\"username\"><input name=\"password\" type=\"password\"><button type=\"submit\">Log in</button></form></body></html>"
        )
        if (path == "web/search/topsearch") return json(search(url.queryParameter("query") ?: ""))
        if (path == "api/v1/users/web_profile_info") {
            val username = url.queryParameter("username") ?: return notFound()
            return json(mapOf("data" to mapOf("user" to profile(username, number(username), null)), "status" to "ok"))
        }
        // The query_hash or doc_id that picks the query on Instagram is ignored here, so every
        // call gets both the timeline and the followed users of the id in variables.
        if (path == "graphql/query") {
            val variables = url.queryParameter("variables")?.let { JsonParser.parseString(it).asJsonObject }
            val id = variables?.get("id")?.asString?.toLongOrNull() ?: return notFound()
            val after = variables.get("after")?.takeIf { !it.isJsonNull }?.asString
            val first = variables.get("first")?.asInt ?: 12
            return json(mapOf("data" to mapOf("user" to mapOf("edge_owner_to_timeline_media" to timeline(id, after), "edge_follow" to following(id, after, first))), "status" to "ok"))
        }
        if (s.firstOrNull() == "api") {
            if (viewer == null) return loginRequired()
            return api(s.drop(2), url, viewer) ?: notFound()
        }
        return null
    }

    private fun api(s: List<String>, url: HttpUrl, viewer: Long): MockResponse? = when {
        s.size == 3 && s[0] == "media" && s[2] == "info" ->
            json(mapOf("items" to listOf(item(codeOf(s[1].substringBefore('_')), "p")), "num_results" to 1, "status" to "ok"))
        s == listOf("feed", "reels_tray") ->
            json(mapOf("tray" to (1..3).map { reel((viewer * 10 + it).toString()) }, "status" to "ok"))
        s == listOf("feed", "reels_media") -> {
            val ids = url.queryParameterValues("reel_ids").filterNotNull().flatMap { it.split(',') }
            json(mapOf("reels" to ids.associateWith { reel(it) }, "reels_media" to ids.map { reel(it) }, "status" to "ok"))
        }
        s.size == 4 && s[0] == "feed" && s[1] == "user" && (s[3] == "reel_media" || s[3] == "story") ->
            json(reel(s[2]) + mapOf("reel" to reel(s[2]), "status" to "ok"))
        s.size == 3 && s[0] == "highlights" && s[2] == "highlights_tray" -> {
            val owner = s[1].toLongOrNull() ?: number(s[1])
            json(mapOf("tray" to (1..2).map { highlight(owner, it) }, "status" to "ok"))
        }
        s.size == 3 && s[0] == "friendships" && (s[2] == "following" || s[2] == "followers") -> {
            val owner = s[1].toLongOrNull() ?: number(s[1])
            // Always the same five made-up users with no further page, whoever the owner really
            // follows.
            json(mapOf("users" to (1..5).map { user(owner * 10 + it, "${s[2]}_${it}_of_$owner") }, "big_list" to false, "status" to "ok"))
        }
        else -> null
    }

    /** A stable positive number for a name. */
    private fun number(text: String) = text.hashCode().toLong().absoluteValue + 1

    /** The shortcode of a media id this server gave out (id = number(code)), else one made from it. */
    private fun codeOf(mediaId: String) = given[mediaId] ?: "m$mediaId"

    private val given = java.util.concurrent.ConcurrentHashMap<String, String>()

    private fun kind(code: String, type: String) = when {
        type == "reel" || type == "reels" || type == "tv" || code.last().isDigit() -> 2
        code.last().isUpperCase() -> 8
        else -> 1
    }

    private fun owner(code: String) = number(code) % 100000 + 1

    private fun images(id: String, index: Int) = listOf(1080, 750, 640).map { size ->
        mapOf("width" to size, "height" to size, "url" to Media.url("ig", id, index, false).replace("_640x640", "_${size}x$size"))
    }

    private fun shortcodeMedia(code: String, type: String): Map<String, Any?> {
        val kind = kind(code, type)
        val node = { index: Int, video: Boolean ->
            mapOf(
                "id" to "${number(code)}$index", "shortcode" to code, "is_video" to video,
                "video_url" to if (video) Media.url("ig", code, index, true) else null,
                "display_url" to images(code, index)[0]["url"],
                "display_resources" to images(code, index).reversed().map { mapOf("src" to it["url"], "config_width" to it["width"], "config_height" to it["height"]) }
            )
        }
        val main = node(0, kind == 2).toMutableMap()
        main["__typename"] = when (kind) { 2 -> "GraphVideo"; 8 -> "GraphSidecar"; else -> "GraphImage" }
        main["owner"] = mapOf("id" to owner(code).toString(), "username" to "user${owner(code)}")
        if (kind == 8) main["edge_sidecar_to_children"] = mapOf("edges" to listOf(mapOf("node" to node(1, true)), mapOf("node" to node(2, false))))
        return main
    }

    private fun item(code: String, type: String): Map<String, Any?> {
        val kind = kind(code, type)
        val id = number(code).toString()
        given[id] = code
        val media = { index: Int, mediaType: Int ->
            mapOf(
                "id" to "${id}_${owner(code)}", "media_type" to mediaType, "code" to code,
                "image_versions2" to mapOf("candidates" to images(code, index)),
                "video_versions" to if (mediaType == 2) listOf(mapOf("type" to 101, "width" to 720, "height" to 1280, "url" to Media.url("ig", code, index, true))) else null
            )
        }
        val main = media(0, kind).toMutableMap()
        main["pk"] = id
        main["user"] = user(owner(code), "user${owner(code)}")
        if (kind == 8) {
            main["carousel_media"] = listOf(media(1, 2), media(2, 1))
            main["carousel_media_count"] = 2
        }
        return main
    }

    private fun user(pk: Long, username: String) = mapOf(
        "pk" to pk, "id" to pk.toString(), "username" to username, "full_name" to username.replace('_', ' '),
        "is_private" to false, "is_verified" to (pk % 2 == 0L), "profile_pic_url" to Media.url("ig", "profile$pk", 0, false)
    )

    /** The stories of one reel id (a user's pk, or "highlight:N"): a video and a photo. */
    private fun reel(id: String): Map<String, Any?> {
        val pk = id.substringAfter(':').toLongOrNull() ?: number(id)
        val items = (0..1).map { i ->
            val video = i == 0
            mapOf(
                "id" to "${pk}${i}_$pk", "pk" to "${pk}$i", "media_type" to if (video) 2 else 1, "taken_at" to 1_700_000_000L + pk % 86400 + i,
                "image_versions2" to mapOf("candidates" to images("story$pk", i)),
                "video_versions" to if (video) listOf(mapOf("type" to 101, "width" to 720, "height" to 1280, "url" to Media.url("ig", "story$pk", i, true))) else null
            )
        }
        return mapOf("id" to id, "latest_reel_media" to 1_700_000_000L + pk % 86400, "media_count" to items.size, "user" to user(pk, "user$pk"), "items" to items)
    }

    private fun highlight(owner: Long, index: Int): Map<String, Any?> {
        val id = owner * 10 + index
        return mapOf(
            "id" to "highlight:$id", "title" to "Highlight $index", "media_count" to 2, "user" to user(owner, "user$owner"),
            "cover_media" to mapOf("cropped_image_version" to mapOf("url" to Media.url("ig", "highlight$id", 0, false)))
        )
    }

    /**
     * Any query finds three made-up users, the first named exactly as the query, whereas Instagram
     * searches existing accounts.
     */
    private fun search(query: String) = mapOf(
        "users" to (0..2).map { i -> mapOf("position" to i, "user" to user(number(query) * 10 + i, if (i == 0) query else "${query}_$i")) },
        "status" to "ok"
    )

    /** A user's 30 posts, 12 a page; the cursor is the index of the next post. */
    private fun timeline(id: Long, after: String?): Map<String, Any?> {
        val from = after?.toIntOrNull() ?: 0
        val to = minOf(from + 12, 30)
        val edges = (from until to).map { i ->
            val code = "u${id}x$i" + if (i % 3 == 0) "0" else if (i % 3 == 1) "A" else "a"
            mapOf("node" to (shortcodeMedia(code, "p") + mapOf("__typename" to if (i % 3 == 0) "GraphVideo" else if (i % 3 == 1) "GraphSidecar" else "GraphImage")))
        }
        return mapOf("count" to 30, "page_info" to mapOf("has_next_page" to (to < 30), "end_cursor" to if (to < 30) to.toString() else null), "edges" to edges)
    }

    /** The 30 users id follows, first a page; the cursor is the index of the next one. */
    private fun following(id: Long, after: String?, first: Int): Map<String, Any?> {
        val from = after?.toIntOrNull() ?: 0
        val to = minOf(from + first, 30)
        val edges = (from until to).map { i -> mapOf("node" to user(id * 100 + i, "followed_${i}_of_$id")) }
        return mapOf("count" to 30, "page_info" to mapOf("has_next_page" to (to < 30), "end_cursor" to if (to < 30) to.toString() else null), "edges" to edges)
    }

    private fun profile(username: String, id: Long, after: String?) = mapOf(
        "id" to id.toString(), "username" to username, "full_name" to username.replace('_', ' '), "biography" to "",
        "profile_pic_url" to Media.url("ig", "profile$id", 0, false), "profile_pic_url_hd" to Media.url("ig", "profile$id", 0, false).replace("_640x640", "_1080x1080"),
        "is_private" to false, "is_verified" to false, "edge_followed_by" to mapOf("count" to 100), "edge_follow" to mapOf("count" to 5),
        "edge_owner_to_timeline_media" to timeline(id, after)
    )

    /** Logs in anyone: the cookies name the user by a number made from the username. */
    private fun login(request: RecordedRequest): MockResponse {
        // The password is never read: unlike Instagram, which checks it, any non-empty username
        // logs in.
        val form = request.body.readUtf8().split('&').associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val username = form["username"] ?: ""
        if (username.isEmpty()) return json(mapOf("authenticated" to false, "status" to "ok"))
        val id = number(username)
        return json(mapOf("authenticated" to true, "user" to true, "userId" to id.toString(), "status" to "ok"))
            .addHeader("Set-Cookie", "sessionid=$id%3Astandin; Max-Age=31536000; Domain=.instagram.com; Path=/; Secure; HttpOnly")
            .addHeader("Set-Cookie", "ds_user_id=$id; Max-Age=7776000; Domain=.instagram.com; Path=/; Secure")
            .addHeader("Set-Cookie", "csrftoken=${number("csrf$username")}; Max-Age=31536000; Domain=.instagram.com; Path=/; Secure")
    }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(Gson().toJson(body))

    private fun loginRequired() = json(mapOf("message" to "login_required", "require_login" to true, "status" to "fail")).setResponseCode(401)

    private fun notFound() = json(mapOf("message" to "not found", "status" to "fail")).setResponseCode(404)
}
