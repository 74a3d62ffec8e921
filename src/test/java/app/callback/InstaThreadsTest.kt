/*
 * Tests the Instagram fetch threads and listeners against a MockWebServer. They check the cookie
 * and user agent sent, the DownloadManager requests enqueued, and the dialog or toast shown on
 * refusal and on failure. Each thread is called through run() directly, so its network work
 * happens on the test thread. ShadowLooper idling then runs what the thread posted to the main
 * thread. saved lists each request as its title and link.
 */
package app.callback

import android.app.AlertDialog
import android.app.ProgressDialog
import app.async.CookieFetchThread
import cookies.CookieStore
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowToast
import android.app.DownloadManager
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.InstagramLoginActivity
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.utils.VideoFileSaver
import com.libs.androidnetworking.error.ANError
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InstaThreadsTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * get() without setup() creates the screen without running its lifecycle. lazy delays even
     * that until a test first uses it.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivityNewUi::class.java).get() }

    private fun saved(): List<String> {
        val manager = shadowOf(activity.getSystemService(DownloadManager::class.java))
        return (0L..manager.requestCount.toLong() + 1).mapNotNull { manager.getRequest(it) }
            .map { shadowOf(it).title.toString() + " " + shadowOf(it).uri }
    }

    /**
     * A ready 200 reply with the given JSON body, passed as the threads' response argument.
     */
    private fun mediaInfo(json: String) = Response.Builder().request(Request.Builder().url("https://i.instagram.com/").build())
        .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(json.toResponseBody()).build()

    @Test
    fun postWithLoginCookieSavesEachCarouselItem() {
        // A carousel (media_type 8) holding one video and one image. Each child is saved as the
        // owner's name, an underscore and the link's file name, with the image's .jpg becoming
        // .png.
        server.enqueue(MockResponse().setBody(
            """{"items":[{"media_type":8,"user":{"username":"alice"},"carousel_media":[
              {"media_type":2,"video_versions":[{"url":"https://cdn.example/v/clip.mp4?e=1"}]},
              {"media_type":1,"image_versions2":{"candidates":[{"url":"https://cdn.example/v/pic.jpg"}]}}]}]}"""
        ))
        VideoFileSaver.myInstagramTempCookies = "ds_user_id=7; sessionid=s1"

        // What the thread parses is its own request's answer, not an older one handed to it.
        InstaMediaDownloadThread(server.url("/p/abc/").toString(), mediaInfo("{}"), activity, 0).run()

        // The cookie string set above must arrive unchanged in the request's Cookie header.
        assertEquals("ds_user_id=7; sessionid=s1", server.takeRequest().getHeader("Cookie"))
        assertEquals(
            listOf("alice_clip.mp4 https://cdn.example/v/clip.mp4?e=1", "alice_pic.png https://cdn.example/v/pic.jpg"),
            saved()
        )
    }

    @Test
    fun refusedPostAsksToLogInAndOpensTheLoginScreen() {
        // A 403 reply must show the private-post alert. Its positive button starts
        // InstagramLoginActivity for a result with request code 200, and nothing is saved.
        server.enqueue(MockResponse().setResponseCode(403))

        InstaMediaDownloadThread(server.url("/p/abc/").toString(), mediaInfo("{}"), activity, 0).run()
        ShadowLooper.idleMainLooper()

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.urlisprivate), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(InstagramLoginActivity::class.java.name, started.intent.component!!.className)
        assertEquals(200, started.requestCode)
        assertEquals(emptyList<String>(), saved())
    }

    @Test
    fun unreachablePostClosesTheProgressAndSaysAnErrorOccurred() {
        val link = server.url("/p/xyz/?__a=1").toString()
        // The server is shut down after its URL is taken, so the fetch cannot connect.
        server.shutdown()
        activity.progressDralogGenaratinglink = ProgressDialog(activity).apply { show() }
        // With a screen as caller, the failure closes progressDralogGenaratinglink and shows an
        // error_occ alert. A fragment caller whose selected screen is set gets the same text as a
        // toast instead.
        InstaFetchThread(activity, link, 0, 0).run()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.progressDralogGenaratinglink.isShowing)
        assertEquals(activity.getString(R.string.error_occ), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        InstaFetchThread(DownloadMainFragment().also { it.myselectedActivity = activity }, link, 0, 1).run()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cookieReplyIsStoredWithoutAFailureDialog() {
        // A JSON cookie reply is stored as a map in CookieStore.saved, with no alert shown.
        server.enqueue(MockResponse().setBody("""{"sessionid":"s2"}"""))
        CookieFetchThread(server.url("/cookie").toString(), null, activity, 0).run()
        ShadowLooper.idleMainLooper()
        assertEquals(mapOf("sessionid" to "s2"), CookieStore.saved)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun publicPostJsonSavesVideoAndLargestPhoto() {
        // In public post JSON, a video child saves its video_url. An image child saves the last
        // entry of display_resources, here the big one, as .png.
        server.enqueue(MockResponse().setBody(
            """{"graphql":{"shortcode_media":{"owner":{"username":"bob"},"edge_sidecar_to_children":{"edges":[
              {"node":{"is_video":true,"video_url":"https://cdn.example/o/movie.mp4"}},
              {"node":{"is_video":false,"display_resources":[{"src":"https://cdn.example/o/small.jpg"},{"src":"https://cdn.example/o/big.jpg"}]}}]}}}}"""
        ))

        InstaFetchThread(activity, server.url("/p/xyz/?__a=1").toString(), 0, 0).run()

        // The request must carry the first entry of VideoFileSaver.userAgents as its User-Agent.
        assertEquals(VideoFileSaver.userAgents[0], server.takeRequest().getHeader("User-Agent"))
        assertEquals(
            listOf("bob_movie.mp4 https://cdn.example/o/movie.mp4", "bob_big.png https://cdn.example/o/big.jpg"),
            saved()
        )
    }

    @Test
    fun jsonAnswerSavesItsPhotoAndAFailedRequestSaysSomethingWentWrong() {
        // For a single image, the title is the username directly followed by the file name, with
        // no underscore between them.
        InstaResponseListener(activity, 0).onResponse(JSONObject(
            """{"items":[{"media_type":1,"user":{"username":"carol"},"image_versions2":{"candidates":[{"url":"https://cdn.example/v/shot.jpg"}]}}]}"""
        ))
        assertEquals(listOf("carolshot.png https://cdn.example/v/shot.jpg"), saved())

        // onError shows the R.string.somthing alert once the main looper has run.
        InstaResponseListener(activity, 0).onError(ANError("offline"))
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.somthing), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }
}
