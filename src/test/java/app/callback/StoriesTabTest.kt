/*
 * Hands ready-made Instagram tray and Facebook story answers to CallbackAdapter and
 * StoryResponseHandler, then checks InstaFbStatusFragment's lists, loading views and search
 * filter. It also covers PlayerFragment seeking and its missing-file case. Answers are built
 * inline with Gson or JSONObject and passed straight to the handlers, so only the Facebook login
 * test starts SiteServer. Every tab is shown in the same host activity with loadingView forced
 * visible, so hiding it can be observed.
 */
package app.callback

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.download.PlayerFragment
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StoriesTabTest {
    /**
     * A set-up host activity whose android.R.id.content takes the fragments.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Attaches the tab first and then forces loadingView visible, so a test can see a handler hide
     * it.
     */
    private fun tab(): InstaFbStatusFragment = InstaFbStatusFragment().also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        it.binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * One Facebook story bucket edge, naming its owner's id and name.
     */
    private fun edge(id: String, name: String) = """{"node":{"story_bucket_owner":{"id":"$id","name":"$name"}}}"""

    @Test
    fun facebookStoriesListFriendsButNotTheUserAndTheSearchFiltersBothLists() {
        val fragment = tab()
        // Gson fills the tray model from JSON holding two users, ana and bob.
        val tray = com.google.gson.Gson().fromJson("""{"tray":[{"user":{"username":"ana"}},{"user":{"username":"bob"}}]}""",
            mx.zalnerio.descargarvideos.models.storymodels.InstaStoryModelClass::class.java)
        app.dispatch.CallbackAdapter(fragment, 0).onSuccess(tray)
        // The logged-in user has id 1 and owns two of the four edges; the list keeps only Ana and
        // Bob, so it holds 2.
        val me = """{"name":"Me","id":"1","profile_picture":{"uri":"p"},"unified_stories_buckets":{"edges":[""" +
            listOf(edge("1", "Me"), edge("1", "Me"), edge("2", "Ana"), edge("3", "Bob")).joinToString(",") + "]}}"
        StoryResponseHandler(fragment, 1).onResponse(JSONObject("""{"data":{"me":$me}}"""))
        // Idles the main looper so anything onResponse posted runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fragment.fbuserlistadapter.itemCount)
        assertEquals(View.GONE, fragment.binding.loadingView.visibility)

        // One query filters both lists: "bo" keeps Bob in the Facebook list and bob in the
        // Instagram list, one row each.
        fragment.binding.searchView.setQuery("bo", false)
        assertEquals(listOf(1, 1), listOf(fragment.fbuserlistadapter.itemCount, fragment.storyUsersListAdapter.itemCount))
    }

    @Test
    fun facebookStoriesAskForALoginThatTheFacebookLoginScreenGives() {
        standin.SiteServer.start()
        val fragment = tab()
        // No c_user cookie is set yet, so button 1 shows the loginfb dialog. Button 3 starts the
        // Facebook login screen, which is then built from that started intent.
        fragment.binding.buttonBar.getChildAt(1).performClick()
        assertEquals(activity.getString(R.string.loginfb), shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).message)
        fragment.binding.buttonBar.getChildAt(3).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val login = Robolectric.buildActivity(mx.zalnerio.descargarvideos.facebookstorysaver.fbutils.LoginWithFB::class.java, intent).setup().get()
        val page = login.contentView as android.webkit.WebView
        assertEquals("https://www.facebook.com/login/", shadowOf(page).lastLoadedUrl)
        // The page's part: the stand-in's login answer sets c_user.
        android.webkit.CookieManager.getInstance().setCookie("https://www.facebook.com/", "c_user=77")
        // Once the cookie is present, progress 100 makes the login screen finish.
        shadowOf(page).webChromeClient!!.onProgressChanged(page, 100)
        assertTrue(login.isFinishing)
        // Button 1 again, now logged in; the loop waits up to 10 seconds for the adapter, and the
        // list then holds three users.
        fragment.binding.buttonBar.getChildAt(1).performClick()
        val end = System.currentTimeMillis() + 10000
        while (fragment.fbuserlistadapter == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(20) }
        assertEquals(3, fragment.fbuserlistadapter.itemCount)
    }

    @Test
    fun instagramTrayListsTheUsersWithStoriesAndFilters() {
        val fragment = tab()
        fragment.binding.progressView.visibility = View.VISIBLE
        val tray = com.google.gson.Gson().fromJson("""{"tray":[{"user":{"username":"ana"}},{"user":{"username":"bob"}}]}""",
            mx.zalnerio.descargarvideos.models.storymodels.InstaStoryModelClass::class.java)
        // onSuccess fills storyUsersListAdapter, shows storiesList and hides progressView, which
        // was set visible just before so the change can be seen.
        app.dispatch.CallbackAdapter(fragment, 0).onSuccess(tray)
        assertEquals(2, fragment.storyUsersListAdapter.itemCount)
        assertEquals(View.VISIBLE, fragment.binding.storiesList.visibility)
        assertEquals(View.GONE, fragment.binding.progressView.visibility)

        // "an" matches ana but not bob, leaving one row.
        fragment.binding.searchView.setQuery("an", false)
        assertEquals(1, fragment.storyUsersListAdapter.itemCount)
    }

    @Test
    fun unreadableFacebookAnswerOnlyHidesTheLoadingView() {
        val fragment = tab()
        // A response with nothing under "data" builds no Facebook list but still hides
        // loadingView.
        StoryResponseHandler(fragment, 1).onResponse(JSONObject("""{"data":{}}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragment.fbuserlistadapter)
        assertEquals(View.GONE, fragment.binding.loadingView.visibility)
    }

    @Test
    fun playerSeeksWhereTheBarIsReleased() {
        val path = "/saved/clip.mp4"
        // Registers the path with ShadowMediaPlayer: a duration of 10 000 ms and a preparation
        // delay of 0, so preparing completes on the next looper idle.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(path),
            org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(10_000, 0))
        val fragment = PlayerFragment.newInstance(path)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The bar's max is the clip's duration in milliseconds.
        val bar = fragment.binding.seekBar as android.widget.SeekBar
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(10_000, bar.max)
        bar.progress = 4_000
        // Calls the listener directly with the bar at 4 000. On release the player seeks to the
        // bar's progress, so currentPosition becomes 4 000.
        app.download.PlayerSeekListener(fragment).onStopTrackingTouch(bar)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4_000, fragment.mediaPlayer.currentPosition)
    }

    @Test
    fun playerOfAMissingFileShowsTheEmptyTextAndAnError() {
        // No media info is registered for this path, so opening it fails: mediaPlayer stays null,
        // emptyText shows, the seek bar hides and error_occ is toasted.
        val fragment = PlayerFragment.newInstance("/nowhere/missing.mp4")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragment.mediaPlayer)
        assertEquals(View.VISIBLE, fragment.binding.emptyText.visibility)
        assertEquals(View.GONE, fragment.binding.seekBar.visibility)
        assertEquals(activity.getString(R.string.error_occ), ShadowToast.getTextOfLatestToast())
    }
}
