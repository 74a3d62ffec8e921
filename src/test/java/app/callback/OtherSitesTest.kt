/*
 * Robolectric tests of download routes for other sites and of the helper-page screens, with
 * standin.SiteServer started in host. host also clears the panel source list, stores the screen
 * and link in DownloadVideosMain, and shows the progress dialog whose closing several tests check.
 * Background work runs on real threads, so waitUntil polls the main looper until a condition holds
 * or ten seconds pass. saved reads the DownloadManager requests back as link and file name pairs.
 */
package app.callback

import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.tiktok_methods.*
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import mx.zalnerio.descargarvideos.webservices.FbVideoDownloader
import app.media.TaskWrapper
import app.web.ContextHolder
import mx.zalnerio.descargarvideos.utils.ToastHelper
import video.download.VideoDownloadTask
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OtherSitesTest {
    private fun host(link: String): Activity {
        standin.SiteServer.start()
        ToastHelper.socialMediaSources = null
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DownloadVideosMain.activity = activity
        DownloadVideosMain.videoUrl = link
        DownloadVideosMain.progressDialog = Dialog(activity).apply { show() }
        return activity
    }

    /** The saved downloads as (link, file name). */
    private fun saved(context: Activity) = shadowOf(context.getSystemService(DownloadManager::class.java)).let { dm ->
        (0L..9L).mapNotNull { dm.getRequest(it) }.map { shadowOf(it).uri.toString() to shadowOf(it).title.toString() }
    }

    /**
     * Returns early once done is true. The final idle runs anything posted just before the last
     * check, and the asserts that follow show whether the wait timed out.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Shows a dialog and taps its button for the given mode, as the chooser does. The dialog is
     * returned so a test can check that it closed.
     */
    private fun choose(activity: Activity, mode: Int): Dialog {
        val dialog = Dialog(activity).apply { show() }
        DownloadDialogClickListener(dialog, mode).onClick(View(activity))
        return dialog
    }

    @Test
    fun backgroundMethodSavesTheVideoThePageShows() {
        // Mode 5 must save the one video the page lists as Allvideo_<millis>.mp4 and close the
        // progress dialog.
        val main = host("https://www.vidlit.com/v/clip7")
        choose(main, 5)
        waitUntil { saved(main).isNotEmpty() }
        val (link, name) = saved(main).single()
        assertEquals("https://scontent.cdninstagram.com/v/vidlit/clip7_0.mp4", link)
        assertTrue(name.matches(Regex("Allvideo_\\d+\\.mp4")))
        assertFalse(DownloadVideosMain.progressDialog.isShowing)
    }

    @Test
    fun pageWithSeveralVideosSavesEachAndOneWithoutVideoTellsTheUser() {
        // The link names two clips, and both must be saved in the order named.
        val main = host("https://www.vidlit.com/v/a1,b2")
        choose(main, 5)
        waitUntil { saved(main).size == 2 }
        assertEquals(listOf("a1", "b2"), saved(main).map { it.first.substringAfterLast('/').substringBefore('_') })
        // An empty last segment gives a page without video, which must show the R.string.somthing
        // alert. Progress is shown again first because the earlier run closed it.
        DownloadVideosMain.videoUrl = "https://www.vidlit.com/v/"
        DownloadVideosMain.progressDialog.show()
        choose(main, 5)
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(main.getString(R.string.somthing), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertFalse(DownloadVideosMain.progressDialog.isShowing)
    }

    @Test
    fun directMethodSavesTheLinkItselfAndCancelStopsLoading() {
        val main = host("https://cdn.vidlit.com/raw/clip9.mp4")
        // Mode 10 closes the chooser and saves the link itself. Mode 12 must leave both the
        // chooser and the progress dialog closed.
        assertFalse(choose(main, 10).isShowing)
        waitUntil { saved(main).isNotEmpty() }
        assertEquals("https://cdn.vidlit.com/raw/clip9.mp4", saved(main).single().first)
        DownloadVideosMain.progressDialog.show()
        val dialog = choose(main, 12)
        assertFalse(dialog.isShowing || DownloadVideosMain.progressDialog.isShowing)
    }

    @Test
    fun chooserButtonsOpenTheirHelperPagesOnTheLink() {
        val link = "https://www.tiktok.com/@a/video/5"
        val main = host(link)
        // Each chooser mode here opens its helper screen with the link under "myvidurl" and
        // FLAG_ACTIVITY_NEW_TASK set.
        val screens = mapOf(2 to FacebookDownloadCloudBypassWebview_method_1::class, 3 to FacebookDownloadCloudBypassWebview_method_3::class,
            7 to TikTokDownloadCloudBypassWebview_method_5::class, 8 to TikTokDownloadCloudBypassWebview_method_3::class,
            9 to TikTokDownloadCloudBypassWebview_method_4::class, 11 to TikTokDownloadCloudBypassWebview_method_6::class,
            13 to InstagramDownloadCloudBypassWebview_method_0::class)
        for ((mode, screen) in screens) {
            choose(main, mode)
            val started = shadowOf(main).nextStartedActivity
            assertEquals(screen.java.name, started.component!!.className)
            assertEquals(link, started.getStringExtra("myvidurl"))
            assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        }
    }

    /**
     * Starts a helper screen on a TikTok link, reports its page as finished and runs the posted
     * work, then returns the screen and its WebView.
     */
    private fun <T : CloudBypassWebview> loaded(type: Class<T>): Pair<T, WebView> {
        val screen = Robolectric.buildActivity(type, Intent().putExtra("myvidurl", "https://www.tiktok.com/@a/video/5")).setup().get()
        val webView = screen.binding.webView
        shadowOf(webView).webViewClient.onPageFinished(webView, webView.url)
        shadowOf(Looper.getMainLooper()).idle()
        return screen to webView
    }

    @Test
    fun tikTokPageIsReadEvery2sUntilItGivesALinkThenSavedOnceAndClosed() {
        // The DownloadManager is shared across both screens, so saves counts the downloads the
        // earlier screen left. The second screen therefore expects 2.
        for ((saves, type) in listOf(TikTokDownloadCloudBypassWebview_method_6::class.java, TikTokDownloadCloudBypassWebview_method_4::class.java).withIndex()) {
            val (screen, webView) = loaded(type)
            // Every 2 s a new read script runs. A null answer keeps the polling going. The first
            // link is saved with a Tiktok_ prefix and the screen finishes. A late answer from the
            // older callback saves nothing more.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
            val first = shadowOf(webView).lastEvaluatedJavascriptCallback
            first.onReceiveValue(null)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
            val second = shadowOf(webView).lastEvaluatedJavascriptCallback
            assertNotSame(first, second)
            second.onReceiveValue("https://v1.muscdn.app/nowm.mp4")
            first.onReceiveValue("https://v1.muscdn.app/again.mp4")
            assertEquals(saves + 1, saved(screen).size)
            val (link, name) = saved(screen).last()
            assertEquals(type.simpleName, "https://v1.muscdn.app/nowm.mp4", link)
            assertTrue(name.startsWith("Tiktok_") && screen.isFinishing)
        }
    }

    @Test
    fun facebookHelperPageSavesTheVideoAmongItsLinksAndCloses() {
        val (screen, webView) = loaded(FacebookDownloadCloudBypassWebview_method_1::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        // The answer comes JSON-quoted, as evaluateJavascript returns strings. Only the fbcdn mp4
        // among the joined links is saved, titled Facebook_, and the screen closes.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"https://www.facebook.com/about@_@https://video.fbcdn.net/v/5.mp4\"")
        val (link, name) = saved(screen).single()
        assertEquals("https://video.fbcdn.net/v/5.mp4", link)
        assertTrue(name.startsWith("Facebook_") && screen.isFinishing)
    }

    @Test
    fun pagesWithTheirOwnDownloadButtonSaveWhatTheyHandOver() {
        val (screen, webView) = loaded(InstagramDownloadCloudBypassWebview_method_0::class.java)
        // A download the page starts itself reaches the DownloadListener. It is saved with an
        // Instagram_ prefix and the screen closes.
        shadowOf(webView).downloadListener.onDownloadStart("https://scontent.cdninstagram.com/v/p/x_0.mp4", "", "", "video/mp4", 10)
        assertTrue(saved(screen).single().second.startsWith("Instagram_"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun testingPageReadsItsLinksAgainAfter3s() {
        val (_, webView) = loaded(WebViewDownloadTesting::class.java)
        val first = shadowOf(webView).lastEvaluatedJavascriptCallback
        // Once links arrive, the testing page runs its read script again 3 s later, which gives a
        // new callback.
        first.onReceiveValue("https://a@_@https://b")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertNotSame(first, shadowOf(webView).lastEvaluatedJavascriptCallback)
    }

    @Test
    fun joshShareLinkIsSavedAndAnAnswerWithoutVideoIsAFailure() {
        val main = host("https://share.myjosh.in/video/jv42")
        // VideoDownloadTask in mode 4 saves the share link's video. A share link without a path
        // gets an answer without video and shows the R.string.somthing alert.
        VideoDownloadTask(4).execute(DownloadVideosMain.videoUrl)
        waitUntil { saved(main).isNotEmpty() }
        assertEquals("https://scontent.cdninstagram.com/v/josh/jv42_0.mp4", saved(main).single().first)
        VideoDownloadTask(4).execute("https://share.myjosh.in/")
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(main.getString(R.string.somthing), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    /** Waits for the quality dialog, checks its rows and picks one. */
    private fun pick(rows: List<String>, which: Int) {
        DownloadVideosMain.progressDialog.show()
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(rows, (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        // The click goes to the dialog's item listener with the row index as which.
        list.performItemClick(list, which, which.toLong())
    }

    @Test
    fun facebookVideoOffersHdAndSdAndSavesThePickedOne() {
        val main = host("https://www.facebook.com/watch/?v=77")
        // execute gets no argument here, so the link is handed over through
        // FbVideoDownloader.downlink beforehand.
        FbVideoDownloader.downlink = DownloadVideosMain.videoUrl
        VideoDownloadTask(6).execute()
        // Rows are HD, then SD. Index 0 picks HD, saved as Facebook_<millis>.mp4.
        pick(listOf(main.getString(R.string.hdlink), main.getString(R.string.sdlink)), 0)
        val (link, name) = saved(main).single()
        assertEquals("https://scontent.cdninstagram.com/v/facebook/77_hd_0.mp4", link)
        assertTrue(name.matches(Regex("Facebook_\\d+\\.mp4")))
    }

    @Test
    fun dailymotionQualitiesComeFromItsPlaylistHighestFirst() {
        val main = host("https://www.dailymotion.com/video/x7abc")
        // The qualities come from the playlist ordered highest first, so index 1 picks 720.
        TaskWrapper(0, DownloadVideosMain.videoUrl, main).fetchVideoData()
        pick(listOf("1080", "720", "380"), 1)
        assertTrue(saved(main).single().first.startsWith("https://scontent.cdninstagram.com/v/dailymotion/x7abc_720_0.mp4"))
    }

    @Test
    fun dailymotionPlaylistWithoutProgressiveFilesOffersNothingAndClosesTheProgress() {
        host("https://www.dailymotion.com/video/live1")
        // A playlist without progressive files must close the progress dialog and offer no quality
        // list.
        TaskWrapper(0, DownloadVideosMain.videoUrl, DownloadVideosMain.activity).fetchVideoData()
        waitUntil { !DownloadVideosMain.progressDialog.isShowing }
        assertFalse(DownloadVideosMain.progressDialog.isShowing)
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
    }

    @Test
    fun playerMetadataPageOffersItsMp4sByPositionAndSavesThePickedOne() {
        val main = host("https://www.vidlit.com/v/m1,m2")
        // Mode 7 with a ContextHolder lists the page's mp4s by position as "<n>p quality" rows.
        // Index 1 saves the second clip, m2.
        VideoDownloadTask(ContextHolder(main), 7).execute(DownloadVideosMain.videoUrl)
        pick(listOf("1080p quality", "720p quality"), 1)
        assertEquals("https://scontent.cdninstagram.com/v/vidlit/m2_0.mp4", saved(main).single().first)
    }

    @Test
    fun hlsPlaylistLinkOffersItsQualitiesAndSavesThePickedOne() {
        val main = host("https://www.dailymotion.com/cdn/manifest/video/x9.m3u8")
        // An .m3u8 link makes startDownload offer the playlist's qualities in playlist order,
        // unsorted. Index 1 picks 1080p, and the file is titled Allvideo_.
        DownloadVideosMain.startDownload()
        pick(listOf("380p", "1080p", "720p"), 1)
        val (link, name) = saved(main).single()
        assertTrue(link.startsWith("https://scontent.cdninstagram.com/v/dailymotion/x9_1080_0.mp4"))
        assertTrue(name.startsWith("Allvideo_"))
    }
}
