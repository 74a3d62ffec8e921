/*
 * Drives MainActivityNewUi under Robolectric. The activity is built lazily on first use, tap()
 * clicks one of binding.buttons by index and returns the class of any started activity, and
 * lastMessage() reads the latest AlertDialog. The tests cover the unpaid banner and navigation,
 * premium via onPurchasesQueried, the fingerprint gate for the gallery, link input with the
 * progress dialog and method chooser, stored login cookies shared with the old MainActivity, and
 * messages from MainActivityTaskRunner codes. Downloads are observed as DownloadManager requests
 * through saved(). VideoFileSaver's static fields are reset so one test does not leak into the
 * next.
 */
package mx.zalnerio.descargarvideos

import android.app.AlertDialog
import android.app.ProgressDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import mx.zalnerio.descargarvideos.activities.GetLinkThroughWebView
import mx.zalnerio.descargarvideos.activities.MainActivity
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import mx.zalnerio.descargarvideos.models.instawithlogin.ModelInstagramPref
import mx.zalnerio.descargarvideos.webservices.DownloadVideosMain
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import android.view.View
import app.callback.MainActivityTaskRunner
import app.callback.ResultCallback
import auth.AuthResult
import com.android.billingclient.api.Purchase
import mx.zalnerio.descargarvideos.activities.AllSupportedApps
import mx.zalnerio.descargarvideos.activities.InstagramBulkDownloaderSearch
import mx.zalnerio.descargarvideos.activities.InstagramLoginActivity
import mx.zalnerio.descargarvideos.activities.SubscriptionActivity
import mx.zalnerio.descargarvideos.activities.newUi.GalleryActivityNewUi
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.utils.ToastHelper
import mx.zalnerio.descargarvideos.utils.VideoFileSaver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainScreenNewUiTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own activity; idling
     * after setup runs work posted during start.
     */
    private val activity by lazy {
        Robolectric.buildActivity(MainActivityNewUi::class.java).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    @After
    fun free() {
        // isPurchased is static and set by the premium test; resetting it keeps later tests
        // unpaid.
        VideoFileSaver.isPurchased = false
    }

    private fun tap(index: Int): String? {
        activity.binding.buttons[index].performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity removes the intent it returns, so each tap reports only what that
        // click started, or null when it started nothing, for example when a dialog is shown
        // instead.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    private fun lastMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message.toString()

    /** The saved titles holding part, once there are count of them (an earlier test's thread may save too). */
    private fun saved(screen: android.app.Activity, part: String, count: Int): List<String> {
        val manager = shadowOf(screen.getSystemService(DownloadManager::class.java))
        // Request ids are scanned from 0 through requestCount+1, so numbering that starts at 0 or
        // at 1 is covered either way. Absent ids give null and are dropped, and only titles
        // containing part are kept.
        fun titles() = (0L..manager.requestCount + 1L).mapNotNull { manager.getRequest(it) }.map { shadowOf(it).title.toString() }.filter { part in it }
        val end = System.currentTimeMillis() + 10000
        // Idling on each pass lets downloads queued from other threads post to the main looper;
        // the wait gives up after 10 seconds.
        while (titles().size < count && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper().also { Thread.sleep(20) }
        return titles()
    }

    @Test
    fun opensUnpaidWithItsBannerAndGoesToEachScreenAfterTheInterstitial() {
        assertEquals(View.VISIBLE, activity.binding.premiumBanner.visibility)
        assertEquals("nnn", activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("inappads", null))
        // Button 4 opens AllSupportedApps, button 2 opens SubscriptionActivity, and button 3
        // starts InstagramLoginActivity for a result with request code 200.
        assertEquals(AllSupportedApps::class.java.name, tap(4))
        assertEquals(SubscriptionActivity::class.java.name, tap(2))
        activity.binding.buttons[3].performClick()
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(200, login.requestCode)
        assertEquals(InstagramLoginActivity::class.java.name, login.intent.component!!.className)
    }

    @Test
    fun premiumSkipsTheAdAndHidesTheBanner() {
        // A PENDING purchase leaves the banner visible; only PURCHASED hides it and stores "ppp".
        MainActivityNewUi.onPurchasesQueried(activity, billing.BillingResponseInfo(0, ""),
            listOf(Purchase(listOf("subs"), Purchase.PurchaseState.PENDING)))
        assertEquals(View.VISIBLE, activity.binding.premiumBanner.visibility)
        MainActivityNewUi.onPurchasesQueried(activity, billing.BillingResponseInfo(0, ""),
            listOf(Purchase(listOf("subs"), Purchase.PurchaseState.PURCHASED)))
        assertEquals(View.GONE, activity.binding.premiumBanner.visibility)
        assertEquals("ppp", activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("inappads", null))
        activity.binding.buttons[5].performClick() // no ad to wait for
        assertEquals(InstagramBulkDownloaderSearch::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun galleryOpensDirectlyOrBehindTheFingerprintCheck() {
        // Without isBio the gallery opens directly. With it, the tap starts nothing and the dialog
        // reports that there is no fingerprint hardware. Passing an AuthResult to ResultCallback
        // with code 0 then opens the gallery.
        assertEquals(GalleryActivityNewUi::class.java.name, tap(1))
        activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit().putBoolean("isBio", true).commit()
        assertNull(tap(1))
        assertEquals("Error in Authentication No fingerprint hardware", lastMessage())
        ResultCallback(activity, 0).onResult(AuthResult())
        assertEquals(GalleryActivityNewUi::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPastedLinkShowsTheProgressDialogAndAnEmptyOneAMessage() {
        // An empty link starts nothing and shows enter_valid_link.
        assertNull(tap(0))
        assertEquals(activity.getString(R.string.enter_valid_link), lastMessage())
        activity.binding.linkEditText.setText("https://www.instagram.com/p/abc/")
        tap(0)
        // A valid link must show progressDralogGenaratinglink with the generating_link message.
        val dialog = activity.progressDralogGenaratinglink
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.generating_link), shadowOf(dialog).message.toString())
    }

    /** Downloads another site's link: the chooser's method buttons. */
    private fun chooseMethod(): android.view.ViewGroup {
        // socialMediaSources is static state that other tests set, so it is cleared before routing
        // this link.
        ToastHelper.socialMediaSources = null
        activity.binding.linkEditText.setText("https://www.vidlit.com/v/x1")
        tap(0)
        val chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The chooser's content is a ScrollView whose first child holds one view per method; this
        // returns that container.
        return (chooser.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.widget.ScrollView).getChildAt(0) as android.view.ViewGroup
    }

    @Test
    fun anotherSitesLinkOffersTheDownloadMethods() {
        val methods = chooseMethod()
        val chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The chooser must offer 13 methods; child 11 is method 12 because the index counts from
        // 0.
        assertEquals(13, methods.childCount)
        methods.getChildAt(11).performClick() // method 12 stops: both dialogs close
        assertTrue(!chooser.isShowing && !activity.progressDralogGenaratinglink.isShowing)
    }

    @Test
    fun aStoredLoginIsTheCookieOfBothScreensAfterARestart() {
        standin.SiteServer.start()
        // The cookies are cleared so the only login available is the one stored under "instadata".
        VideoFileSaver.myInstagramTempCookies = ""
        val login = Gson().toJson(ModelInstagramPref("s1", "7", "", "", "true"))
        RuntimeEnvironment.getApplication().getSharedPreferences("Allvideodownloaderinstaprefs", Context.MODE_PRIVATE).edit().putString("instadata", login).commit()
        activity.binding.linkEditText.setText("https://www.instagram.com/p/privA/")
        tap(0)
        // The new screen is expected to save two requests whose titles contain privA.
        assertEquals(2, saved(activity, "privA", 2).size)
        VideoFileSaver.myInstagramTempCookies = ""
        val old = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = old.supportFragmentManager.fragments.filterIsInstance<DownloadMainFragment>().single()
        tab.binding.linkBox.setText("https://www.instagram.com/p/privA/")
        tab.binding.downloadButton.performClick()
        // The count of 4 includes the two earlier requests, because saved() reads every request of
        // the manager.
        assertEquals(4, saved(old, "privA", 4).size)
        // Cleared again so later tests do not inherit the login cookies.
        VideoFileSaver.myInstagramTempCookies = ""
    }

    @Test
    fun method1sLinkIsSavedOnBothMainScreens() {
        // Child 0 is method 1, which asks GetLinkThroughWebView for a result.
        chooseMethod().getChildAt(0).performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GetLinkThroughWebView::class.java.name, asked.intent.component!!.className)
        // The result carries the found URL in the "myurlis" extra.
        val found = Intent().putExtra("myurlis", "https://cdn.vidlit.com/raw/m1.mp4")
        // The dialog is shown first so the test can check that handling the result dismisses it.
        activity.progressDralogGenaratinglink.show()
        shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK, found)
        assertEquals(1, saved(activity, "Allvideo_", 1).size)
        ShadowLooper.idleMainLooper()
        assertFalse(activity.progressDralogGenaratinglink.isShowing)
        val old = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // DownloadVideosMain.activity is static; pointing it at old makes that screen handle the
        // result.
        DownloadVideosMain.activity = old
        shadowOf(old).receiveResult(Intent(old, GetLinkThroughWebView::class.java), android.app.Activity.RESULT_OK, found)
        // The count of 2 includes the download from the first screen.
        assertEquals(2, saved(old, "Allvideo_", 2).size)
    }

    @Test
    fun messagesPostedToTheScreen() {
        // Code 21 changes the dialog message, 3 dismisses the dialog, 20 shows somthing, and 28
        // shows error_occ.
        activity.progressDralogGenaratinglink = ProgressDialog(activity).apply { show() }
        MainActivityTaskRunner(activity, 21).run()
        assertEquals("Method 1 failed trying method 2", shadowOf(activity.progressDralogGenaratinglink).message.toString())
        MainActivityTaskRunner(activity, 3).run()
        ShadowLooper.idleMainLooper()
        assertTrue(!activity.progressDralogGenaratinglink.isShowing)
        MainActivityTaskRunner(activity, 20).run()
        assertEquals(activity.getString(R.string.somthing), lastMessage())
        MainActivityTaskRunner(activity, 28).run()
        assertEquals(activity.getString(R.string.error_occ), lastMessage())
    }
}
