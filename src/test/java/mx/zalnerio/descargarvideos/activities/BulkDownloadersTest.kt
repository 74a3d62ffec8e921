/*
 * Robolectric tests that drive the bulk-download and extra screens through their real entry
 * points, then check what they show, which activity they start and what they queue on the
 * DownloadManager shadow. Screens that fetch pages talk to SiteServer, which is started before
 * each test. Their results arrive asynchronously, so tests poll with waitFor, which also drains
 * the main looper so that posted UI updates land. Several checks read static state the screens
 * leave behind, such as progress dialogs, AdHelper.returnedTo, AppOpenManager.isShowingAd and
 * ToastHelper flags, so each check is made right after the action that sets it.
 */
package mx.zalnerio.descargarvideos.activities

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.os.PowerManager
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.async.AdFullScreenCallback
import app.fetch.SnapFetcher
import app.fetch.StoryFetcher
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.extraFeatures.videolivewallpaper.MainActivityLivewallpaper
import mx.zalnerio.descargarvideos.facebookstorysaver.FacebookPrivateWebview
import mx.zalnerio.descargarvideos.snapchatstorysaver.SnapChatBulkStoryDownloader
import mx.zalnerio.descargarvideos.utils.ToastHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BulkDownloadersTest {
    /**
     * A getter, so each access returns the application Robolectric set up for the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so any screen that fetches a page has SiteServer to answer it.
     */
    @Before
    fun server() {
        standin.SiteServer.start()
    }

    /**
     * Polls done every 20 ms for up to 15 seconds, idling the main looper after each sleep so
     * callbacks posted from background work can run. On timeout, check throws
     * IllegalStateException("timed out"), which fails the test. If done is already true, nothing
     * is slept or idled.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * Submitting "alice" fills the users list. The test waits for the adapter to exist, expects
     * three rows and the progress dialog dismissed, then binds row 1 by hand and clicks it.
     */
    @Test
    fun searchListsTheUsersAndATapOpensTheirProfile() {
        val search = Robolectric.buildActivity(InstagramBulkDownloaderSearch::class.java).setup().get()
        InstagramBulkDownloaderSearch.getBinding(search).searchView.setQuery("alice", true)
        waitFor { InstagramBulkDownloaderSearch.getUsersAdapter(search) != null }
        assertFalse(InstagramBulkDownloaderSearch.getProgressDialog(search).isShowing)
        val recycler = InstagramBulkDownloaderSearch.getBinding(search).usersRecycler
        assertEquals(3, recycler.adapter!!.itemCount)
        // Cast so the test can create and bind a view holder itself without the RecyclerView
        // laying out, using view type 0.
        @Suppress("UNCHECKED_CAST") val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binding position 1 must give the row the text alice_1, and clicking it must start
        // BulkDownloaderProfileActivity.
        val row = adapter.onCreateViewHolder(recycler, 0).also { adapter.onBindViewHolder(it, 1) }
        row.itemView.performClick()
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(BulkDownloaderProfileActivity::class.java.name, opened.component!!.className)
        assertEquals("alice_1", (row.itemView as android.widget.TextView).text)
        // Only checks that a user id travels with the intent, not what it is.
        assertTrue(opened.getStringExtra("userPkId")!!.isNotEmpty())
    }

    /**
     * The first load gives 12 posts with cursor "12". Each BulkDownloaderRunnable run in mode 0
     * fetches the next page, growing the list to 24 and then 30, after which the cursor is null.
     */
    @Test
    fun profilePostsComeAPageAtATimeUntilTheLastCursor() {
        val intent = Intent(app, BulkDownloaderProfileActivity::class.java).putExtra("userPkId", "42")
        val profile = Robolectric.buildActivity(BulkDownloaderProfileActivity::class.java, intent).setup().get()
        // The same list object is read after every page, so each page must be added to it rather
        // than replacing it.
        val posts = BulkDownloaderProfileActivity.getPostEdges(profile)
        val loading = BulkDownloaderProfileActivity.getBinding(profile).loadingView
        // Waiting on both the size and the hidden loading view makes sure a page is applied and
        // its indicator cleared before the next request is made.
        waitFor { posts.size == 12 && loading.visibility == View.GONE }
        assertEquals("12", BulkDownloaderProfileActivity.INSTAGRAM_END_CAROUSEL)
        for (expected in listOf(24, 30)) {
            BulkDownloaderRunnable(profile, 0).run()
            waitFor { posts.size == expected && loading.visibility == View.GONE }
        }
        assertNull(BulkDownloaderProfileActivity.INSTAGRAM_END_CAROUSEL)
        // After the last page there is nothing more to ask for; another mode only says something went wrong.
        BulkDownloaderRunnable(profile, 0).run()
        assertEquals(View.GONE, loading.visibility)
        BulkDownloaderRunnable(profile, 1).run()
        // Mode 1 is checked only by the somthing toast it shows.
        assertEquals(profile.getString(R.string.somthing), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Reaches the Snapchat screen the way a user would: the button at index 6 on MainActivityNewUi
     * starts an activity, and that exact intent builds SnapChatBulkStoryDownloader, so any extras
     * the main screen adds are kept.
     */
    private fun snapchatScreen(): SnapChatBulkStoryDownloader {
        val main = Robolectric.buildActivity(MainActivityNewUi::class.java).setup().get()
        main.binding.buttons[6].performClick().also { ShadowLooper.idleMainLooper() }
        return Robolectric.buildActivity(SnapChatBulkStoryDownloader::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Types a link and taps load, then idles the main looper once so that validation toasts show.
     * Network results still need waitFor.
     */
    private fun show(screen: SnapChatBulkStoryDownloader, link: String) {
        screen.findViewById<EditText>(R.id.snapLinkInput)!!.setText(link)
        screen.findViewById<View>(R.id.snapLoadButton)!!.performClick().also { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun snapchatButtonsScreenListsTheTypedProfilesStoriesAndSavesATappedOne() {
        val screen = snapchatScreen()
        // A link on another host is rejected with the enter_valid_link toast, while a bare
        // username is accepted as a profile name.
        show(screen, "https://www.example.com/rio")
        assertEquals(app.getString(R.string.enter_valid_link), ShadowToast.getTextOfLatestToast())
        show(screen, "bob")
        waitFor { screen.storyList.isNotEmpty() }
        // 3 snaps, media and preview each; the profile picture carries no listed marker.
        assertEquals(6, screen.storyList.size)
        // Each entry must carry the CDN prefix and the suffix checked here.
        assertTrue(screen.storyList.all { it.startsWith("https://cf-st.sc-cdn.net/d/") && it.endsWith("=&uc=46") })
        // The static progress dialog must be dismissed once the list is filled.
        assertFalse(SnapChatBulkStoryDownloader.progressDialog.isShowing)
        val list = screen.findViewById<ListView>(R.id.storyListView)!!
        assertEquals(6, list.adapter.count)
        // Tapping row 2 must queue exactly that URL, titled with a Snapchat_ prefix. getRequest(0)
        // relies on this being the first request in the test.
        shadowOf(list).performItemClick(2)
        val request = shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(0)
        assertEquals(screen.storyList[2], shadowOf(request).uri.toString())
        assertTrue(shadowOf(request).title.startsWith("Snapchat_"))
    }

    /**
     * A profile link fills the screen's two fetcher fragments, seven items each. Tapping the first
     * story queues its URL, and a link with an unrecognised path ends in the somthing toast.
     */
    @Test
    fun snapchatScreensFetchersListTheLinksProfileOrSaySomethingWentWrong() {
        val screen = snapchatScreen()
        show(screen, "https://www.snapchat.com/@ann")
        val snaps = screen.supportFragmentManager.findFragmentById(R.id.snapFetcher) as SnapFetcher
        val stories = screen.supportFragmentManager.findFragmentById(R.id.storyFetcher) as StoryFetcher
        waitFor { snaps.itemsAdapter.count > 0 && stories.itemsAdapter.count > 0 }
        assertEquals(listOf(7, 7), listOf(snaps.itemsAdapter.count, stories.itemsAdapter.count))
        shadowOf(stories.view as ListView).performItemClick(0)
        val request = shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(0)
        assertEquals(stories.itemsAdapter.getItem(0), shadowOf(request).uri.toString())
        show(screen, "https://www.snapchat.com/none/x")
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.somthing) }
    }

    /**
     * Opening DLApiActivity starts a download by itself: the test waits for the don_start toast,
     * then for one queued request titled with the video's file name.
     */
    @Test
    fun ytDlpScreenQueuesTheLastFormatsDownload() {
        Robolectric.buildActivity(DLApiActivity::class.java).setup()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.don_start), ShadowToast.getTextOfLatestToast())
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        waitFor { downloads.requestCount == 1 }
        // Ids 0 to 2 are searched because the id of the single request is not fixed; single() also
        // fails unless exactly one of them holds a request.
        assertEquals("OqzdUcc3k9Y.mp4", (0L..2L).mapNotNull { downloads.getRequest(it) }.single().let { shadowOf(it).title })
    }

    /**
     * The first launch shows a dialog. Its positive button sets AdHelper.returnedTo to this screen
     * and starts the ignore-battery-optimisation settings intent for this package. Once the
     * PowerManager shadow reports the package as exempt, a second launch shows no new dialog,
     * which is checked by the latest dialog staying the same.
     */
    @Test
    fun liveWallpaperAsksToIgnoreBatteryOptimisationOnlyWhileOptimised() {
        val screen = Robolectric.buildActivity(MainActivityLivewallpaper::class.java).setup().get()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { ShadowLooper.idleMainLooper() }
        assertSame(screen, ads.AdHelper.returnedTo)
        val asked = shadowOf(screen).nextStartedActivity
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", asked.action)
        assertEquals("package:" + app.packageName, asked.dataString)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        Robolectric.buildActivity(MainActivityLivewallpaper::class.java).setup()
        assertSame(dialog, ShadowAlertDialog.getLatestDialog())
    }

    /**
     * Reset, once confirmed in its dialog, must clear the WebView cache and the facebook.com
     * cookie set just before it, then load the facebook.com home page again.
     */
    @Test
    fun facebookResetClearsTheSessionAndReloads() {
        val screen = Robolectric.buildActivity(FacebookPrivateWebview::class.java).setup().get()
        android.webkit.CookieManager.getInstance().setCookie("https://www.facebook.com/", "c_user=1")
        screen.findViewById<View>(R.id.resetButton)!!.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { ShadowLooper.idleMainLooper() }
        val web = shadowOf(screen.binding.webView)
        assertTrue(web.wasClearCacheCalled())
        assertNull(android.webkit.CookieManager.getInstance().getCookie("https://www.facebook.com/"))
        assertEquals("https://www.facebook.com/", web.lastLoadedUrl)
    }

    @Test
    fun supportedAppsNamesTheTappedSourceInADialog() {
        // A global list read by the screen, so it is set before the screen is built. Tapping row 1
        // must store 1 in the static selectedIndex and show "tiktok" as the dialog message.
        ToastHelper.socialMediaSources = arrayListOf("instagram", "tiktok")
        val screen = Robolectric.buildActivity(mx.zalnerio.descargarvideos.activities.AllSupportedApps::class.java).setup().get()
        shadowOf(screen.findViewById<ListView>(R.id.appsList)!!).performItemClick(1)
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(1, AllSupportedApps.selectedIndex)
        assertEquals("tiktok", shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { ShadowLooper.idleMainLooper() }
        assertFalse(dialog.isShowing)
    }

    /**
     * Calls each page's WebChromeClient by hand. Below 100 the progress bar shows with the given
     * value, and at 100 it hides. In LoginWithFB the WebView itself stays hidden while loading and
     * appears at 100.
     */
    @Test
    fun webPagesShowProgressUntilLoaded() {
        val earning = Robolectric.buildActivity(mx.zalnerio.descargarvideos.extraFeatures.EarningAppWebviewActivity::class.java).setup().get()
        assertEquals(earning.getString(R.string.earning_page_url), shadowOf(earning.binding.webView).lastLoadedUrl)
        val chrome = shadowOf(earning.binding.webView).webChromeClient!!
        chrome.onProgressChanged(earning.binding.webView, 40)
        assertEquals(View.VISIBLE, earning.binding.progressBar.visibility)
        assertEquals(40, earning.binding.progressBar.progress)
        chrome.onProgressChanged(earning.binding.webView, 100)
        assertEquals(View.GONE, earning.binding.progressBar.visibility)
        val login = Robolectric.buildActivity(mx.zalnerio.descargarvideos.facebookstorysaver.fbutils.LoginWithFB::class.java).setup().get()
        val page = login.contentView as android.webkit.WebView
        shadowOf(page).webChromeClient!!.onProgressChanged(page, 30)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(login.progressBar.visibility, page.visibility))
        shadowOf(page).webChromeClient!!.onProgressChanged(page, 100)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(login.progressBar.visibility, page.visibility))
    }

    /**
     * The app's AppOpenManager loads an ad once the looper idles. Bringing a new activity forward
     * shows that ad with an AdFullScreenCallback in mode 4, after which a different ad is loaded
     * and the showing flag is clear. With hasPurchase true, another activity neither shows nor
     * replaces the loaded ad, so that ad never gets a callback.
     */
    @Test
    fun theAppsOpenAdShowsWhenAScreenComesToTheFrontUnlessBought() {
        val manager = (app as mx.zalnerio.descargarvideos.AppController).appOpenManager
        ShadowLooper.idleMainLooper()
        val first = manager.appOpenAd!!
        Robolectric.buildActivity(FragmentActivity::class.java).setup().also { ShadowLooper.idleMainLooper() }
        assertEquals(4, (first.fullScreenContentCallback as AdFullScreenCallback).mode)
        val next = manager.appOpenAd!!
        assertTrue(next !== first && !mx.zalnerio.descargarvideos.utils.AppOpenManager.isShowingAd)
        ToastHelper.hasPurchase = true
        Robolectric.buildActivity(FragmentActivity::class.java).setup().also { ShadowLooper.idleMainLooper() }
        // Reset straight away so the static flag does not carry into later tests.
        ToastHelper.hasPurchase = false
        assertSame(next, manager.appOpenAd)
        assertNull(next.fullScreenContentCallback)
    }

    /**
     * Drives the callback by hand. Showing sets the static isShowingAd, a failed show leaves it
     * set, and dismissing clears it once the looper runs, leaving an ad loaded again.
     */
    @Test
    fun appOpenAdFlagFollowsShowAndDismissAndAFailedShowChangesNothing() {
        val manager = mx.zalnerio.descargarvideos.utils.AppOpenManager(app, "open")
        val callback = AdFullScreenCallback(manager, 4)
        callback.onAdShowedFullScreenContent()
        assertTrue(mx.zalnerio.descargarvideos.utils.AppOpenManager.isShowingAd)
        callback.onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError(0, "x", "y"))
        assertTrue(mx.zalnerio.descargarvideos.utils.AppOpenManager.isShowingAd)
        callback.onAdDismissedFullScreenContent()
        ShadowLooper.idleMainLooper()
        assertFalse(mx.zalnerio.descargarvideos.utils.AppOpenManager.isShowingAd)
        assertTrue(manager.appOpenAd != null)
        // An ad screen that was detached while its ad was open.
        AdFullScreenCallback(adscreen.AdScreenFragment(), 1).onAdDismissedFullScreenContent()
        // A callback built around a detached AdScreenFragment in mode 1 must hand null to
        // AdHelper.
        assertNull(ads.AdHelper.returnedTo)
    }
}
