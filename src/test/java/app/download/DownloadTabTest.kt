/*
 * Tests DownloadMainFragment's download flow: pasted and typed links, the private-post login round
 * trip, the status codes passed to DownloadActionRunnable, the options and gallery buttons, and
 * the hidden helper pages read by InstaWebViewClient, PageLoadClient and InstaUrlCallback. Saves
 * show up as requests on the shadow DownloadManager, read back by title with saved() or savedBy().
 * Most tests host the tab through hosted() so its binding exists; the token-link test instead sets
 * myselectedActivity and webViewInsta on a fragment that is never attached. Link tests start
 * SiteServer, reset VideoFileSaver.myInstagramTempCookies and poll with await() until two files
 * are queued and the progress dialog has closed.
 */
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
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.app.Dialog
import android.widget.Button
import biometric.BiometricPrompt
import mx.zalnerio.descargarvideos.activities.GalleryActivity
import mx.zalnerio.descargarvideos.activities.newUi.GalleryActivityNewUi
import mx.zalnerio.descargarvideos.utils.VideoFileSaver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import app.callback.PageLoadClient
import com.google.gson.Gson
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstagramPref

@RunWith(RobolectricTestRunner::class)
class DownloadTabTest {
    /**
     * Created but never set up; it serves only as the fragment's activity and as the source of
     * system services.
     */
    private val screen = Robolectric.buildActivity(Activity::class.java).get()
    /**
     * Never added to a fragment manager, so the fields that InstaUrlCallback uses are set by hand
     * here.
     */
    private val fragment = DownloadMainFragment().apply {
        myselectedActivity = screen
        webViewInsta = WebView(screen)
    }

    private fun saved(): List<String> {
        val manager = shadowOf(screen.getSystemService(DownloadManager::class.java))
        // Probes request ids from 0 to requestCount + 1 and drops the missing ones. With 2
        // requests, ids 0 to 3 are tried, and the titles found are kept in id order.
        return (0L..manager.requestCount.toLong() + 1).mapNotNull { manager.getRequest(it) }
            .map { shadowOf(it).title.toString() }
    }

    /**
     * Builds a three-part, dot-joined token: "h", a URL-safe Base64 JSON payload with url and
     * filename, then "s". No padding or line wraps, so it fits in a query string unchanged.
     */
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

        // Several links joined by "@_@": one without a token, a video token, an image token, a
        // text-file token and a token that cannot be decoded. Only the .mp4 and .jpg links are
        // saved, titled after the link's path segment: "get" gives "_get.mp4" and "img" gives
        // "_img.png".
        callback.onReceiveValue(
            "https://helper.example/about@_@https://helper.example/get?token=${token("reel.mp4")}" +
                "@_@https://helper.example/img?token=${token("pic.jpg")}@_@https://helper.example/x?token=${token("notes.txt")}" +
                "@_@https://helper.example/bad?token=not-a-jwt"
        )
        // A second answer, arriving after done was set, adds no download, so the total stays at 2.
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
        // Added without a container, so the tab has no view but still has an activity to show its
        // dialog.
        host.supportFragmentManager.beginTransaction().add(tab, "tab").commitNow()

        // Code 22 shows the urlisprivate dialog. Its positive button starts InstagramLoginActivity
        // for a result and closes the dialog.
        DownloadActionRunnable(tab, 22).run()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(host.getString(R.string.urlisprivate), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(InstagramLoginActivity::class.java.name, started.intent.component!!.className)
        assertTrue(!dialog.isShowing)
    }

    private fun hosted(): Pair<AppCompatActivity, DownloadMainFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = DownloadMainFragment()
        // Placed in android.R.id.content so the view and its binding get created.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return host to tab
    }

    /**
     * The same id probing as saved(), but on the given host's DownloadManager.
     */
    private fun savedBy(host: Activity): List<String> {
        val manager = shadowOf(host.getSystemService(DownloadManager::class.java))
        return (0L..manager.requestCount.toLong() + 1).mapNotNull { manager.getRequest(it) }.map { shadowOf(it).title.toString() }
    }

    private fun await(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue("timed out", check())
    }

    /**
     * Reads an AlertDialog's message text through the platform's message view id.
     */
    private fun message(dialog: Dialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun pastedLinkIsDownloadedFromTheTab() {
        standin.SiteServer.start()
        // The cookie field is static and shared across tests, so it is reset before this run.
        VideoFileSaver.myInstagramTempCookies = ""
        val (host, tab) = hosted()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.instagram.com/p/abcX/"))

        // Paste copies the clipboard link into the link box. Download opens the progress dialog at
        // once while the work continues in the background.
        tab.binding.pasteButton.performClick()
        tab.binding.downloadButton.performClick()
        assertTrue(tab.progressDralogGenaratinglink.isShowing)

        // The post yields two queued files; the wait also requires the progress dialog to have
        // closed.
        await { savedBy(host).size == 2 && !tab.progressDralogGenaratinglink.isShowing }
        assertTrue(savedBy(host).toString(), savedBy(host).all { it.startsWith("user") })
    }

    @Test
    fun anEmptyLinkGetsTheMainScreensMessage() {
        val (host, tab) = hosted()
        // With an empty link box, the tab shows the enter_valid_link dialog and never opens the
        // progress dialog.
        tab.binding.downloadButton.performClick()
        assertEquals(host.getString(R.string.enter_valid_link), shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).message)
        assertFalse(tab.progressDralogGenaratinglink.isShowing)
    }

    @Test
    fun privateLinkAsksToLogInAndIsDownloadedAfterTheLogin() {
        standin.SiteServer.start()
        val (host, tab) = hosted()
        VideoFileSaver.myInstagramTempCookies = ""
        tab.binding.linkBox.setText("https://www.instagram.com/p/privA/")
        tab.binding.downloadButton.performClick()
        // The private post ends in the urlisprivate dialog, with the progress dialog closed.
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(host.getString(R.string.urlisprivate), message(ShadowDialog.getLatestDialog()))
        assertFalse(tab.progressDralogGenaratinglink.isShowing)

        val login = ModelInstagramPref("s1", "7", "", "", "true")
        // Stores a login in the preference file the tab reads, then delivers request code 200 with
        // RESULT_OK so the tab retries the link; two files get queued.
        host.getSharedPreferences("Allvideodownloaderinstaprefs", Context.MODE_PRIVATE).edit().putString("instadata", Gson().toJson(login)).commit()
        tab.onActivityResult(200, Activity.RESULT_OK, null)
        await { savedBy(host).size == 2 && !tab.progressDralogGenaratinglink.isShowing }
        // Reset again so the static field does not carry over into later tests.
        VideoFileSaver.myInstagramTempCookies = ""
    }

    @Test
    fun statusCodesSetTheProgressOrTellWhatFailed() {
        val (host, tab) = hosted()
        // Each code acts on the progress dialog. 7 sets the downloading message and 16 the
        // fallback text; 6 closes the dialog and shows file_too_large; 11 shows adsareremoved.
        DownloadActionRunnable(tab, 7).run()
        assertEquals(host.getString(R.string.downloading), shadowOf(tab.progressDralogGenaratinglink).message.toString())
        DownloadActionRunnable(tab, 16).run()
        assertEquals("Method 1 failed trying method 2", shadowOf(tab.progressDralogGenaratinglink).message.toString())
        DownloadActionRunnable(tab, 6).run()
        // Idled so the dismissal and the new dialog take effect before the checks.
        ShadowLooper.idleMainLooper()
        assertFalse(tab.progressDralogGenaratinglink.isShowing)
        assertEquals(host.getString(R.string.file_too_large), message(ShadowDialog.getLatestDialog()))
        DownloadActionRunnable(tab, 11).run()
        assertEquals(host.getString(R.string.adsareremoved), message(ShadowDialog.getLatestDialog()))
    }

    @Test
    fun optionsDialogLogsInOrCancels() {
        val (host, tab) = hosted()
        // In the options dialog, Cancel closes it and Login starts InstagramLoginActivity for a
        // result.
        tab.binding.optionsButton.performClick()
        val options = ShadowDialog.getLatestDialog()
        options.findViewById<Button>(R.id.optionCancel)!!.performClick()
        assertFalse(options.isShowing)

        tab.binding.optionsButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.optionLogin)!!.performClick()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(InstagramLoginActivity::class.java.name, started.intent.component!!.className)
    }

    @Test
    fun galleryOpensDirectlyOrAfterTheFingerprint() {
        val (host, tab) = hosted()
        // The expected gallery depends on the static useNewUi flag.
        val gallery = if (VideoFileSaver.useNewUi) GalleryActivityNewUi::class.java else GalleryActivity::class.java
        tab.binding.galleryButton.performClick()
        assertEquals(gallery.name, shadowOf(host).nextStartedActivity.component!!.className)

        // With isBio set in this preference file and no biometrics enrolled, the gallery click
        // opens nothing.
        host.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit().putBoolean("isBio", true).commit()
        tab.binding.galleryButton.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(host).nextStartedActivity)
        // Once biometrics are enrolled, the prompt lets the click through to the gallery. The flag
        // is cleared before the assertion so a failure cannot leave it set for later tests.
        BiometricPrompt.enrolled = true
        tab.binding.galleryButton.performClick()
        ShadowLooper.idleMainLooper()
        BiometricPrompt.enrolled = false
        assertEquals(gallery.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun hiddenHelperPagesOfTheTabSaveTheMediaAndCloseTheProgress() {
        val (host, tab) = hosted()
        val post = "https://www.instagram.com/p/abc/"
        val web = shadowOf(tab.webViewInsta)
        val handler = Handler(Looper.getMainLooper())
        // Shown by hand so the test can see the helper page's result close it.
        tab.progressDralogGenaratinglink.show()
        // The flags and refs start false, null or with empty lists, so nothing from an earlier
        // page counts toward this run.
        val client = InstaWebViewClient(
            post, BooleanArray(1), tab, handler, Ref.ObjectRef<Int>(),
            Ref.ObjectRef<ArrayList<String>>().apply { element = ArrayList() },
            Ref.ObjectRef<ArrayList<String>>().apply { element = ArrayList() }, BooleanArray(1)
        )
        // When the helper page finishes loading, the client evaluates a script that uses the
        // element with id url. That script is answered with null here.
        client.onPageFinished(tab.webViewInsta, "https://helper.example/")
        assertTrue(web.lastEvaluatedJavascript.contains("getElementById('url')"))
        web.lastEvaluatedJavascriptCallback.onReceiveValue(null)
        // Lets three seconds of delayed main-looper work run; the callback answered next belongs
        // to the script evaluated after that delay.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        // The page's part: its anchors, joined as the app's script joins them.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("https://helper.example/faq@_@https://scontent.cdninstagram.com/o/reel.mp4")
        ShadowLooper.idleMainLooper()
        // The media link among the anchors queues one download and closes the progress dialog.
        assertEquals(1, savedBy(host).size)
        assertFalse(tab.progressDralogGenaratinglink.isShowing)

        // The variant page: input[0] + button[2], then its token links two seconds later.
        tab.progressDralogGenaratinglink.show()
        // A PageLoadClient with a last argument of 1 handles the variant page: its first script
        // result is null, and two idle seconds later it reads the token links.
        PageLoadClient(post, tab, handler, ArrayList(), ArrayList(), Ref.BooleanRef(), 1).onPageFinished(tab.webViewInsta, "https://helper.example/")
        web.lastEvaluatedJavascriptCallback.onReceiveValue(null)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        // A single video token link, which adds the second download and closes the progress dialog
        // again.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("https://helper.example/get?token=${token("clip.mp4")}")
        ShadowLooper.idleMainLooper()
        assertEquals(2, savedBy(host).size)
        assertFalse(tab.progressDralogGenaratinglink.isShowing)
    }
}
