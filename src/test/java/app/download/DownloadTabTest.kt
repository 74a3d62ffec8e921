package app.download

import android.app.Activity
import android.app.DownloadManager
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.internal.Ref
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.InstagramLoginActivity
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DownloadTabTest {
    private val screen = Robolectric.buildActivity(Activity::class.java).get()
    private val fragment = DownloadMainFragment().apply {
        myselectedActivity = screen
        webViewInsta = WebView(screen)
    }

    private fun saved(): List<String> {
        val manager = shadowOf(screen.getSystemService(DownloadManager::class.java))
        return (0L..manager.requestCount.toLong() + 1).mapNotNull { manager.getRequest(it) }
            .map { shadowOf(it).title.toString() }
    }

    private fun token(fileName: String): String {
        val payload = """{"url":"https://cdn.example/m/$fileName","filename":"$fileName"}"""
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        return "h." + Base64.encodeToString(payload.toByteArray(), flags) + ".s"
    }

    @Test
    fun tokenLinksOfTheHelperPageAreSortedByTheirFileNameAndSavedOnce() {
        val videos = ArrayList<String>()
        val images = ArrayList<String>()
        val done = Ref.BooleanRef()
        val callback = InstaUrlCallback(fragment, images, videos, done, Handler(Looper.getMainLooper()))

        callback.onReceiveValue(
            "https://helper.example/about@_@https://helper.example/get?token=${token("reel.mp4")}" +
                "@_@https://helper.example/img?token=${token("pic.jpg")}@_@https://helper.example/x?token=${token("notes.txt")}"
        )
        callback.onReceiveValue("https://helper.example/get?token=${token("again.mp4")}")

        val titles = saved()
        assertEquals(2, titles.size)
        assertTrue(titles[0], titles[0].startsWith("_instagram_") && titles[0].endsWith("_get.mp4"))
        assertTrue(titles[1], titles[1].startsWith("_instagram_") && titles[1].endsWith("_img.png"))
        assertTrue(done.element)
    }

    @Test
    fun privatePostInTheTabAsksToLogInAndOpensTheLoginScreen() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = DownloadMainFragment()
        host.supportFragmentManager.beginTransaction().add(tab, "tab").commitNow()

        DownloadActionRunnable(tab, 22).run()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(host.getString(R.string.urlisprivate), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(InstagramLoginActivity::class.java.name, started.intent.component!!.className)
        assertTrue(!dialog.isShowing)
    }
}
