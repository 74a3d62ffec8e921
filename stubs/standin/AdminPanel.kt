// Stand-in for the app's admin panel: answers its settings request (host admin.standin.local, or any
// path naming the admin panel) with ad ids made from the request, the new UI on, and as enabled
// sources the sites this server plays. Numbers come as digit strings, readable as Int or String;
// newUi is a JSON boolean. Its earning page (/earning/) is a plain page naming the asking browser.
package standin

import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object AdminPanel : Site {
    override val name = ""

    override fun answer(url: HttpUrl, request: RecordedRequest): MockResponse? {
        if (url.host != "admin.standin.local" && url.pathSegments.none { it.contains("admin", ignoreCase = true) }) return null
        if (url.pathSegments.first() == "earning") return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><body><h1>Earn</h1><p>Offers for ${request.getHeader("User-Agent") ?: "this app"}</p></body></html>")
        val app = url.queryParameter("package") ?: url.pathSegments.lastOrNull { it.isNotEmpty() } ?: url.host
        val ids = mapOf(
            "bannerID" to "standin-banner-$app", "bannerIDStatus" to "1",
            "intID" to "standin-interstitial-$app", "intIDStatus" to "1", "intClicks" to "3",
            "rewardVideoID" to "standin-reward-$app", "rewardVideoIDStatus" to "1",
            "nativeAdID" to "standin-native-$app", "nativeAdIDStatus" to "1"
        )
        val sources = SiteServer.sites.flatMap { it.sources }.map { mapOf("source" to it, "status" to "1") }
        val body = mapOf("status" to true, "adIds" to listOf(ids), "settings" to listOf(mapOf("newUi" to true)), "socialMedias" to sources)
        return MockResponse().setHeader("Content-Type", "application/json").setBody(Gson().toJson(body))
    }
}
