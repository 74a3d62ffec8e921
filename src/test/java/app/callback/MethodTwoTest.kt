/*
 * Tests LoginWebViewClient driving a helper page. The first finished page gets a script with the
 * post link JSON-quoted into it. After the result page finishes and three seconds pass, a read
 * script's "@_@"-joined links arrive, and only the CDN media link is saved.
 */
package app.callback

import android.app.DownloadManager
import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MethodTwoTest {

    @Test
    fun helperPageIsFilledOnceThenItsMediaLinksAreSaved() {
        val activity = Robolectric.buildActivity(MainActivityNewUi::class.java).setup().get()
        val webView = activity.binding.webView
        val post = "https://www.instagram.com/p/abc/"
        val client = LoginWebViewClient(
            post, BooleanArray(1), activity, Handler(Looper.getMainLooper()),
            Ref.ObjectRef<ArrayList<String>>().apply { element = ArrayList() },
            Ref.ObjectRef<ArrayList<String>>().apply { element = ArrayList() }, BooleanArray(1)
        )

        client.onPageFinished(webView, "https://helper.example/")
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains(JSONObject.quote(post)))
        // The fill script answers null, as a script with no return value does, and the flow moves
        // on to the result page.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(null)
        client.onPageFinished(webView, "https://helper.example/result")
        // Three seconds of main-looper time let the delayed read of the result page run, so its
        // callback is the one taken next.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)

        // The page's part: its anchors, joined as the app's script joins them.
        shadowOf(webView).lastEvaluatedJavascriptCallback
            .onReceiveValue("https://helper.example/faq@_@https://scontent.cdninstagram.com/o/reel.mp4")
        val manager = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // Ids up to two past the request count are scanned, so every request is found.
        val titles = (0L..manager.requestCount.toLong() + 1).mapNotNull { manager.getRequest(it) }.map { shadowOf(it).title.toString() }
        assertEquals(1, titles.size)
        assertTrue(titles[0], titles[0].endsWith("_reel.mp4"))
    }
}
