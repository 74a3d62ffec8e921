/*
 * Drives the stories tab, the user search and the following list through their public views and
 * fields, with SiteServer started before every test. Instagram tests store a login with login()
 * before the screen is created, because a screen built before the login shows the logininsta
 * dialog and loads nothing. Facebook tests set a c_user cookie instead. Each screen is attached
 * with show() or built as an activity, and await() spins the main looper until the loaded list
 * reaches its expected size. Other tests call onError, onSuccess and onHighlightsLoaded on the
 * handlers directly to check which progress view each one hides.
 */
package app.callback

import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import app.dispatch.CallbackAdapter
import app.download.UserSearchFragment
import com.libs.androidnetworking.error.ANError
import followers.FollowingScreen
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.BulkDownloaderProfileActivity
import mx.zalnerio.descargarvideos.activities.InstagramLoginActivity
import mx.zalnerio.descargarvideos.activities.newUi.InstaFbStatusFragment
import mx.zalnerio.descargarvideos.models.storymodels.InstaHIghlightModelClass
import mx.zalnerio.descargarvideos.models.storymodels.InstaStoryModelClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StoriesJobsTest {
    /**
     * A getter, so every read fetches the application of the test that is running.
     */
    private val ctx: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Built and set up per test instance, because JUnit makes a new instance for each test; its
     * android.R.id.content holds the fragments that show() adds.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Before
    fun server() {
        standin.SiteServer.start()
    }

    /**
     * Writes the stored login as JSON under "instadata": the session id is "<userId>:standin" and
     * the user id sits beside it. commit() writes synchronously, so a screen created right after
     * already sees the login.
     */
    private fun login(userId: String) = ctx.getSharedPreferences("Allvideodownloaderinstaprefs", Context.MODE_PRIVATE).edit()
        .putString("instadata", """{"PREFERENCE_SESSIONID":"$userId:standin","PREFERENCE_USERID":"$userId"}""").commit()

    /**
     * Polls check for up to 10 seconds, idling the main looper and sleeping 20 ms each round so
     * results posted from background work get delivered. The check runs once more after the loop,
     * so a timeout fails with "timed out".
     */
    private fun await(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", check())
    }

    /**
     * commitNow() attaches the fragment synchronously, so its binding is ready when show()
     * returns.
     */
    private fun <F : Fragment> show(fragment: F): F = fragment.also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    @Test
    fun instagramTrayOfTheStoredLoginOpensAUsersStoriesToSaveAndHighlights() {
        login("7")
        val tab = show(InstaFbStatusFragment())
        // Waits for the three-user tray and also for the first row's view holder, because that row
        // is clicked next and findViewHolderForAdapterPosition returns null until the row is laid
        // out.
        await { tab.storyUsersListAdapter?.itemCount == 3 && tab.binding.storiesList.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.GONE, tab.binding.progressView.visibility)
        // Even with a stored login, userIDInsta stays empty.
        assertEquals("", tab.userIDInsta)
        val row = tab.binding.storiesList.findViewHolderForAdapterPosition(0)!!.itemView

        row.performClick()
        // Tapping a tray row opens a list dialog of that user's stories; this tray answer gives
        // two items.
        await { ShadowAlertDialog.getLatestAlertDialog()?.listView?.count == 2 }
        assertEquals(View.GONE, tab.binding.loadingView.visibility)
        val downloads = shadowOf(ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The request count is taken first so the check is relative: saving the first item must
        // add exactly one download and show the don_start toast.
        val before = downloads.requestCount
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, downloads.requestCount)
        assertEquals(ctx.getString(R.string.don_start), ShadowToast.getTextOfLatestToast())

        // A long press on the same row loads that user's highlights instead (two here) and makes
        // the highlights list visible.
        row.performLongClick()
        await { tab.highlightsUsersListAdapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, tab.binding.highlightsRecycler.visibility)
        assertEquals(View.GONE, tab.binding.loadingView.visibility)
    }

    @Test
    fun withoutAStoredLoginTheTabAsksToLogInAndATrayErrorHidesTheProgress() {
        // No login is stored here, so the tab shows the logininsta dialog and never creates the
        // tray adapter.
        val tab = show(InstaFbStatusFragment())
        assertEquals(ctx.getString(R.string.logininsta), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertNull(tab.storyUsersListAdapter)
        // Made visible by hand so the check proves onError hides it. StoryResponseHandler hides
        // loadingView, while CallbackAdapter hides progressView and also shows the error_occ
        // dialog.
        tab.binding.loadingView.visibility = View.VISIBLE
        StoryResponseHandler(tab, 0).onError(ANError("offline"))
        assertEquals(View.GONE, tab.binding.loadingView.visibility)

        tab.binding.progressView.visibility = View.VISIBLE
        CallbackAdapter(tab, 0).onError(ANError("offline"))
        assertEquals(View.GONE, tab.binding.progressView.visibility)
        assertEquals(ctx.getString(R.string.error_occ), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // Answers that come in for a tab with no view are dropped.
        StoryResponseHandler(InstaFbStatusFragment(), 0).onHighlightsLoaded(InstaHIghlightModelClass())
        // Neither fragment was ever added, so the test passes only if both calls return without
        // throwing.
        CallbackAdapter(InstaFbStatusFragment(), 0).onSuccess(InstaStoryModelClass())
    }

    @Test
    fun facebookStoriesOfTheLoggedInUserLeaveHimOutAndAnUnknownLoginOnlyHidesTheLoading() {
        // With this c_user cookie for the Facebook domain, the Facebook list loads three users.
        CookieManager.getInstance().setCookie("https://www.facebook.com/", "c_user=5")
        val tab = show(InstaFbStatusFragment())
        await { tab.fbuserlistadapter?.itemCount == 3 }
        assertEquals(View.GONE, tab.binding.loadingView.visibility)

        // Uses an unknown c_user and a cleared adapter. Button 1 reloads the Facebook stories:
        // loadingView shows at once, then hides again without any list being built.
        CookieManager.getInstance().setCookie("https://www.facebook.com/", "c_user=nobody")
        tab.fbuserlistadapter = null
        tab.binding.buttonBar.getChildAt(1).performClick()
        assertEquals(View.VISIBLE, tab.binding.loadingView.visibility)
        await { tab.binding.loadingView.visibility == View.GONE }
        assertNull(tab.fbuserlistadapter)
    }

    @Test
    fun tabButtonsLogInClearTheSearchAndHideHighlights() {
        val tab = show(InstaFbStatusFragment())
        // Buttons are picked by their index in the bar: 2 starts InstagramLoginActivity, 5 clears
        // the search query and 6 hides the highlights list.
        tab.binding.buttonBar.getChildAt(2).performClick()
        assertEquals(InstagramLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tab.binding.searchView.setQuery("an", false)
        tab.binding.buttonBar.getChildAt(5).performClick()
        assertEquals("", tab.binding.searchView.query.toString())
        tab.binding.highlightsRecycler.visibility = View.VISIBLE
        tab.binding.buttonBar.getChildAt(6).performClick()
        assertEquals(View.GONE, tab.binding.highlightsRecycler.visibility)
    }

    @Test
    fun userSearchListsTheFoundUsersAndATapOpensTheProfile() {
        val search = show(UserSearchFragment())
        // Passing true submits the query, which starts the search; three users come back.
        search.binding.searchView.setQuery("ana", true)
        await { search.userListAdapter?.itemCount == 3 }
        assertEquals(search.userListAdapter, (search.binding.recyclerView as androidx.recyclerview.widget.RecyclerView).adapter)
        // Clicks through the adapter's listener with a username. The started profile intent must
        // carry that user's pk from userPks as userPkId, and the non-empty check keeps two nulls
        // from passing as equal.
        search.userListAdapter.onItemClickListener.onItemClick("ana_1")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BulkDownloaderProfileActivity::class.java.name, started.component!!.className)
        assertEquals(search.userPks["ana_1"], started.getStringExtra("userPkId"))
        assertFalse(started.getStringExtra("userPkId").isNullOrEmpty())
    }

    @Test
    fun followingListLoadsPageByPageUntilTheLastCursor() {
        // Built before any login is stored, so it shows the logininsta dialog and loads no nodes.
        val none = Robolectric.buildActivity(FollowingScreen::class.java).setup().get()
        assertEquals(ctx.getString(R.string.logininsta), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertTrue(none.nodes.isEmpty())
        login("9")
        // This screen is built after login("9") and loads the first page: 24 nodes, with endCursor
        // "24".
        val screen = Robolectric.buildActivity(FollowingScreen::class.java).setup().get()
        await { screen.nodes.size == 24 }
        assertEquals("24", screen.endCursor)
        assertFalse(screen.progressDialog.isShowing)
        // loadPage() continues from endCursor and brings the last 6 nodes (24 + 6 = 30); a null
        // endCursor then marks that no page is left.
        screen.loadPage()
        await { screen.nodes.size == 30 }
        assertNull(screen.endCursor)
        assertEquals(30, screen.adapter.itemCount)
        // Index 29 is the last node, and its name ends with the logged-in user id 9.
        assertEquals("followed_29_of_9", screen.nodes[29].username)
    }
}
