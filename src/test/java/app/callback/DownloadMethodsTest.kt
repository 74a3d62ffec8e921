/*
 * Robolectric tests of the download routes reached from DownloadVideosMain: the browser screen
 * that returns a link as its result, a TikTok helper callback, the panel source check in
 * startDownload, the hidden-script console download, every page screen's progress bar, and
 * LinkExtractor's retry. Most tests first call host, which stores a bare Activity and the test
 * link in DownloadVideosMain's static fields, where tasks such as VideoUrlTask and BackgroundTask
 * read them. Results are read back through Robolectric shadows: started activities, result codes,
 * DownloadManager requests, toasts and dialogs.
 */
package app.callback

import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebView
import android.widget.ProgressBar
import app.webclient.HtmlBridge
import extraction.LinkExtractor
import extractor.ExtractionListener
import media.MediaResult
import mx.zalnerio.descargarvideos.activities.TikTokDownloadWebview
import mx.zalnerio.descargarvideos.extraFeatures.TikTokWebview
import mx.zalnerio.descargarvideos.tiktok_methods.*
import org.junit.Assert.assertNotSame
import app.runner.CallbackHolder
import app.tasks.TaskRunner
import app.ui.UiMessage
import app.webclient.MultiWebChromeClient
import app.webclient.WebViewHolder
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.DownloadValueCallback
import mx.zalnerio.descargarvideos.activities.GetLinkThroughWebView
import mx.zalnerio.descargarvideos.utils.ToastHelper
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import video.download.VideoDownloadTask

@RunWith(RobolectricTestRunner::class)
class DownloadMethodsTest {
    /**
     * The panel test puts "tiki" in the source list, so this same link passes the panel check
     * there and gets the chooser.
     */
    private val link = "https://www.tiki.video/v/42"

    /**
     * DownloadVideosMain.activity and videoUrl are static, so each call overwrites whatever an
     * earlier test left. Anything that reads them must run after this call.
     */
    private fun host(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DownloadVideosMain.activity = activity
        DownloadVideosMain.videoUrl = link
        return activity
    }

    /**
     * Taps the mode-1 button and checks that it closes the dialog and starts GetLinkThroughWebView
     * for a result, with request code 2 and the link under "myurlis". The screen is then built
     * from that very intent, so it starts exactly as the tap asked.
     */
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
        // showHTML is the page bridge's call, with the page link and a found media link. The
        // screen must finish with RESULT_OK and return the media link under the same "myurlis" key
        // it was started with.
        screen.showHTML(link, "https://cdn.example.org/v/42.mp4")
        // Idling the main looper lets work posted to the UI thread run before the asserts look at
        // the screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("https://cdn.example.org/v/42.mp4", shadowOf(screen).resultIntent.getStringExtra("myurlis"))
    }

    @Test
    fun pageOfAnUnknownSiteEndsTheExtractionUnanswered() {
        val screen = openGetLink()
        screen.binding.webView.loadUrl("https://example.org/page")
        // A TaskRunner in mode 24, with a MultiWebChromeClient in mode 3, runs the check on the
        // loaded page. For an unknown site the screen finishes with RESULT_CANCELED and returns no
        // link.
        TaskRunner(24, MultiWebChromeClient(screen, 3), screen.binding.webView).run()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Test
    fun tikTokMethod3SavesTheFirstDownloadLinkOnceAndCloses() {
        val intent = Intent().putExtra("myvidurl", "https://www.tiktok.com/@a/video/1")
        val screen = Robolectric.buildActivity(TikTokDownloadCloudBypassWebview_method_3::class.java, intent).setup().get()
        // DownloadValueCallback in mode 4 takes the page script's answer, which is links joined by
        // "@_@". Of the about link, the CDN mp4 and the query link, only the CDN mp4 may be saved.
        // The second answer must add nothing because a download already started.
        val callback = DownloadValueCallback(4, CallbackHolder(WebViewHolder(screen)), Handler(Looper.getMainLooper()))
        callback.onReceiveValue("https://tiktok.com/about@_@https://v1.muscdn.app/clip.mp4@_@https://dl?url=second")
        callback.onReceiveValue("https://v1.muscdn.app/other.mp4")
        val manager = shadowOf(screen.getSystemService(DownloadManager::class.java))
        assertEquals(1, manager.requestCount)
        // Ids 0 to 2 are read and exactly one request must be there. An extra enqueue from the
        // second answer would fail this check as well as the count.
        val request = (0L..2L).mapNotNull { manager.getRequest(it) }.single()
        assertEquals("https://v1.muscdn.app/clip.mp4", shadowOf(request).uri.toString())
        assertTrue(screen.downloadStarted)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun panelsSourcesRefuseOtherSitesKuaishouNeedsItsFormAndTheRestGetTheChooser() {
        // startDownload checks the link against ToastHelper.socialMediaSources. A link on no
        // listed source gets the block toast and closes the progress dialog. A kuaishou link not
        // in the short-video form gets a toast naming that form. A listed source opens the chooser
        // dialog.
        val main = host()
        val progress = Dialog(main).apply { show() }
        DownloadVideosMain.progressDialog = progress
        ToastHelper.socialMediaSources = arrayListOf("kuaishou", "tiki")
        DownloadVideosMain.videoUrl = "https://www.example.org/v/1"
        DownloadVideosMain.startDownload()
        assertEquals(main.getString(R.string.somthing_webiste_panele_block), ShadowToast.getTextOfLatestToast())
        assertFalse(progress.isShowing)
        DownloadVideosMain.videoUrl = "https://www.kuaishou.com/f/x1"
        DownloadVideosMain.startDownload()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("https://www.kuaishou.com/short-video/"))
        DownloadVideosMain.videoUrl = link
        DownloadVideosMain.startDownload()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // With the source list cleared, UiMessage in mode 26 shows an alert with the
        // R.string.somthing text.
        ToastHelper.socialMediaSources = null
        UiMessage(26).run()
        assertEquals(main.getString(R.string.somthing), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun joshLinkGivesItsContentPath() {
        // extractPath keeps the last path segment and drops any query. A video path ending in
        // abc123 with a utm query gives abc123, and a content path gives its last segment in the
        // same way.
        assertEquals("abc123", VideoDownloadTask.extractPath("https://share.myjosh.in/video/abc123?utm=1"))
        assertEquals("xyz", VideoDownloadTask.extractPath("https://share.myjosh.in/content/xyz"))
    }

    @Test
    fun tikTokBrowserShowsTheDownloadButtonWhenAVideoPlaysAndSavesIt() {
        val screen = Robolectric.buildActivity(TikTokWebview::class.java).setup().get()
        val webView = screen.binding.webView
        // Finishing a page makes the screen load a javascript: link that calls
        // window.HTMLOUT.showHTML with that page's link. The page reports back through this
        // bridge, and the button stays hidden until it does.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://www.tiktok.com/@a/video/7")
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("javascript:window.HTMLOUT.showHTML('https://www.tiktok.com/@a/video/7'"))
        assertEquals(View.GONE, screen.binding.fab.visibility)
        var error: Throwable? = null
        // The page's script calls the bridge on the WebView's own thread.
        Thread { try { HtmlBridge(screen).showHTML("https://www.tiktok.com/@a/video/7", "https://v16.tiktokcdn.com/7.mp4") } catch (e: Throwable) { error = e } }
            .apply { start(); join() }
        // error catches anything the bridge threw on its own thread, such as touching a view off
        // the UI thread, and must stay null. Idling then runs the button change the bridge posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, error)
        assertEquals(View.VISIBLE, screen.binding.fab.visibility)
        // The tap enqueues the link the bridge last gave, titled with a Tiktok_ prefix.
        screen.binding.fab.performClick()
        val request = shadowOf(shadowOf(screen.getSystemService(DownloadManager::class.java)).getRequest(0))
        assertEquals("https://v16.tiktokcdn.com/7.mp4", request.uri.toString())
        assertTrue(request.title.startsWith("Tiktok_"))
    }

    @Test
    fun eachPageScreensProgressBarShowsWhileItsPageLoads() {
        val screens = listOf(TikTokWebview::class.java, TikTokDownloadWebview::class.java, WebViewDownloadTesting::class.java,
            FacebookDownloadCloudBypassWebview_method_1::class.java, FacebookDownloadCloudBypassWebview_method_2::class.java,
            FacebookDownloadCloudBypassWebview_method_3::class.java, InstagramDownloadCloudBypassWebview_method_0::class.java,
            TikTokDownloadCloudBypassWebview::class.java, TikTokDownloadCloudBypassWebview_method_2::class.java,
            TikTokDownloadCloudBypassWebview_method_3::class.java, TikTokDownloadCloudBypassWebview_method_4::class.java,
            TikTokDownloadCloudBypassWebview_method_5::class.java, TikTokDownloadCloudBypassWebview_method_6::class.java,
            TikTokDownloadCloudBypassWebview_method_7::class.java)
        // Every listed screen is started with a link under "myvidurl". Its bar must show the
        // page's progress below 100 and hide at 100.
        for (type in screens) {
            val screen = Robolectric.buildActivity(type, Intent().putExtra("myvidurl", link)).setup().get()
            val webView = screen.findViewById<WebView>(R.id.webView)!!
            val bar = screen.findViewById<ProgressBar>(R.id.progressBar)!!
            // The bar is hidden first, so a VISIBLE reading proves the chrome client set it.
            bar.visibility = View.GONE
            shadowOf(webView).webChromeClient.onProgressChanged(webView, 40)
            // The screen's class name is the assert message, so a failure names the screen.
            assertEquals(type.simpleName, 40 to View.VISIBLE, bar.progress to bar.visibility)
            shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
            assertEquals(type.simpleName, View.GONE, bar.visibility)
        }
    }

    @Test
    fun hiddenScriptSavesTheFirstMp4ItLogsOnceAndAnErrorWithoutOneIsAFailure() {
        val main = host()
        // currentActivity and context are set to the same screen, so whichever field the console
        // path reads, the DownloadManager checked below is this screen's.
        DownloadVideosMain.currentActivity = main
        DownloadVideosMain.context = main
        // TaskRunner in mode 29 runs the script for the file name clip_1. MultiWebChromeClient in
        // mode 6, built with that name, reads the console. The first log line holding mp4 links
        // saves its first link as clip_1.mp4.
        TaskRunner(29, "clip_1", "console.log(document.querySelector('video').src)").run()
        val console = MultiWebChromeClient("clip_1", 6)
        console.onConsoleMessage(ConsoleMessage("src https://cdn.example.org/a.mp4 https://cdn.example.org/b.mp4", "", 1, ConsoleMessage.MessageLevel.LOG))
        val request = shadowOf(shadowOf(main.getSystemService(DownloadManager::class.java)).getRequest(0))
        assertEquals("https://cdn.example.org/a.mp4" to "clip_1.mp4", request.uri.toString() to request.title)
        // A later log line from the same client, and a log with no link from another name's
        // client, must save nothing and show no toast, so the count stays 1.
        console.onConsoleMessage(ConsoleMessage("again https://cdn.example.org/c.mp4", "", 1, ConsoleMessage.MessageLevel.LOG))
        MultiWebChromeClient("clip_2", 6).onConsoleMessage(ConsoleMessage("page ready", "", 1, ConsoleMessage.MessageLevel.LOG))
        assertEquals(1, shadowOf(main.getSystemService(DownloadManager::class.java)).requestCount)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        // An ERROR-level message with no link shows the R.string.somthing toast.
        MultiWebChromeClient("clip_2", 6).onConsoleMessage(ConsoleMessage("TypeError: null has no src", "", 1, ConsoleMessage.MessageLevel.ERROR))
        assertEquals(main.getString(R.string.somthing), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun extractorRetriesAfterAnErrorAndStopsWhenThePageHasNoSources() {
        val heard = ArrayList<Any>()
        val listener = object : ExtractionListener {
            override fun onSingleResult(result: MediaResult) { heard.add(result) }
            override fun onResults(results: ArrayList<*>) { heard.add(results) }
        }
        // The holder is cleared first, so the WebView read after extract is the one this call
        // made.
        holders.WebViewHolder.webView = null
        LinkExtractor.extract(host(), link, listener)
        val webView = holders.WebViewHolder.webView
        val first = shadowOf(webView).webChromeClient
        // An uncaught timeout error makes the extractor load the link again under a new chrome
        // client. A ReferenceError saying sources is not defined loads about:blank instead. The
        // listener hears nothing in either case.
        first.onConsoleMessage(ConsoleMessage("Uncaught Error: timeout", "", 1, ConsoleMessage.MessageLevel.ERROR))
        assertEquals(link, shadowOf(webView).lastLoadedUrl)
        assertNotSame(first, shadowOf(webView).webChromeClient)
        shadowOf(webView).webChromeClient.onConsoleMessage(ConsoleMessage("ReferenceError: sources is not defined", "", 1, ConsoleMessage.MessageLevel.ERROR))
        assertEquals("about:blank", shadowOf(webView).lastLoadedUrl)
        assertTrue(heard.isEmpty())
    }
}
