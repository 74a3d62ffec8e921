/*
 * Checks that HtmlMediaCallback, given page links joined by "@_@", saves each distinct link on
 * Instagram's CDN once and then sets its stop flag. saved reads back the titles of the enqueued
 * downloads.
 */
package app.callback

import android.app.DownloadManager
import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Ref
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstaMediaLinksTest {

    /** The titles of the downloads enqueued so far. */
    private fun saved(activity: MainActivityNewUi): List<String> {
        val manager = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // Ids from 0 to two past the request count are scanned, and ids with no request are
        // dropped.
        return (0L..manager.requestCount.toLong() + 1).mapNotNull { manager.getRequest(it) }
            .map { shadowOf(it).title.toString() }
    }

    @Test
    fun pageLinksOnInstagramsCdnAreSavedOnce() {
        val activity = Robolectric.buildActivity(MainActivityNewUi::class.java).get()
        // The username set here starts each title, followed by "_instagram_" and then the link's
        // file name.
        activity.setMyInstaUsername("alice_")
        val images = Ref.ObjectRef<ArrayList<String>>().apply { element = ArrayList() }
        val videos = Ref.ObjectRef<ArrayList<String>>().apply { element = ArrayList() }
        val stopped = BooleanArray(1)
        val callback = HtmlMediaCallback(images, videos, stopped, activity, Handler(Looper.getMainLooper()), 0)

        // The first answer repeats the clip link and holds one non-CDN link, so exactly two saves
        // follow: the clip as .mp4 and the photo, whose .jpg name becomes .png. The second answer
        // adds nothing because the stop flag is already set.
        callback.onReceiveValue(
            "https://example.org/about@_@https://scontent.cdninstagram.com/v/clip.mp4?e=1" +
                "@_@https://scontent.cdninstagram.com/v/photo.jpg@_@https://scontent.cdninstagram.com/v/clip.mp4?e=1"
        )
        callback.onReceiveValue("https://scontent.cdninstagram.com/v/other.jpg")

        val titles = saved(activity)
        assertEquals(2, titles.size)
        assertTrue(titles[0], titles[0].startsWith("alice__instagram_") && titles[0].endsWith("_clip.mp4"))
        assertTrue(titles[1], titles[1].startsWith("alice__instagram_") && titles[1].endsWith("_photo.png"))
        assertTrue(stopped[0])
    }
}
