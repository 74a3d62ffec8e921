package app.callback

import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.runner.CallbackHolder
import app.tasks.TaskRunner
import app.ui.UiMessage
import app.webclient.MultiWebChromeClient
import app.webclient.WebViewHolder
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.DownloadValueCallback
import mx.zalnerio.descargarvideos.activities.GetLinkThroughWebView
import mx.zalnerio.descargarvideos.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import video.download.VideoDownloadTask

@RunWith(RobolectricTestRunner::class)
class DownloadMethodsTest {
    private val link = "https://www.tiki.video/v/42"

    private fun host(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DownloadVideosMain.activity = activity
        DownloadVideosMain.videoUrl = link
        return activity
    }

    private fun openGetLink(): GetLinkThroughWebView {
        val main = host()
        val dialog = Dialog(main).apply { show() }
        DownloadDialogClickListener(dialog, 1).onClick(View(main))
        val started = shadowOf(main).nextStartedActivityForResult
        assertFalse(dialog.isShowing)
        assertEquals(2, started.requestCode)
        assertEquals(GetLinkThroughWebView::class.java.name, started.intent.component!!.className)
        assertEquals(link, started.intent.getStringExtra("myurlis"))
        return Robolectric.buildActivity(GetLinkThroughWebView::class.java, started.intent).setup().get()
    }

    @Test
    fun getLinkThroughBrowserReturnsTheLinkThePageGives() {
        val screen = openGetLink()
        screen.showHTML(link, "https://cdn.example.org/v/42.mp4")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("https://cdn.example.org/v/42.mp4", shadowOf(screen).resultIntent.getStringExtra("myurlis"))
    }

    @Test
    fun pageOfAnUnknownSiteEndsTheExtractionUnanswered() {
        val screen = openGetLink()
        screen.binding.webView.loadUrl("https://example.org/page")
        TaskRunner(24, MultiWebChromeClient(screen, 3), screen.binding.webView).run()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Test
    fun tikTokMethod3SavesTheFirstDownloadLinkOnceAndCloses() {
        val intent = Intent().putExtra("myvidurl", "https://www.tiktok.com/@a/video/1")
        val screen = Robolectric.buildActivity(TikTokDownloadCloudBypassWebview_method_3::class.java, intent).setup().get()
        val callback = DownloadValueCallback(4, CallbackHolder(WebViewHolder(screen)), Handler(Looper.getMainLooper()))
        callback.onReceiveValue("https://tiktok.com/about@_@https://v1.muscdn.app/clip.mp4@_@https://dl?url=second")
        callback.onReceiveValue("https://v1.muscdn.app/other.mp4")
        val manager = shadowOf(screen.getSystemService(DownloadManager::class.java))
        assertEquals(1, manager.requestCount)
        val request = (0L..2L).mapNotNull { manager.getRequest(it) }.single()
        assertEquals("https://v1.muscdn.app/clip.mp4", shadowOf(request).uri.toString())
        assertTrue(screen.downloadStarted)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun blockedSiteAndFailureMessages() {
        val main = host()
        UiMessage(2).run()
        assertEquals(main.getString(R.string.somthing_webiste_panele_block), ShadowToast.getTextOfLatestToast())
        UiMessage(26).run()
        assertEquals(main.getString(R.string.somthing), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun joshLinkGivesItsContentPath() {
        assertEquals("abc123", VideoDownloadTask.extractPath("https://share.myjosh.in/video/abc123?utm=1"))
        assertEquals("xyz", VideoDownloadTask.extractPath("https://share.myjosh.in/content/xyz"))
    }
}
