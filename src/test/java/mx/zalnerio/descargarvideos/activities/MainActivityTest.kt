/*
 * Robolectric tests for MainActivity's bottom navigation, link download, premium state, dialog
 * buttons, permission order and gallery lock. Billing answers come from TestPurchases, which is
 * cleared after every test. The premium outcome is read from three places: the banner,
 * ToastHelper.hasPurchase and the inappads string in whatsapp_pref. start() builds the activity
 * and idles the main looper so that startup billing and permission requests have run before any
 * check.
 */
package mx.zalnerio.descargarvideos.activities

import android.Manifest
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.callback.DialogButtonListener2
import app.callback.ResultCallback
import auth.AuthResult
import billing.BillingOutcome
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.TestPurchases
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment
import mx.zalnerio.descargarvideos.utils.ToastHelper
import org.junit.After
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun clear() = TestPurchases.clear()

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Returns null if the preference was never written.
     */
    private fun ads(activity: MainActivity) =
        activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("inappads", null)

    private fun shownMessage() =
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    /**
     * The pager has two pages. Index 1 selects the second, index 2 is out of range and leaves it
     * there, and 0 goes back to the first.
     */
    @Test
    fun bottomBarSwitchesBetweenTheTwoPages() {
        val activity = start()
        assertEquals(2, activity.binding.viewpagerMain.adapter!!.count)
        activity.binding.bottomBar.onItemSelected(1)
        assertEquals(1, activity.binding.viewpagerMain.currentItem)
        activity.binding.bottomBar.onItemSelected(2)
        assertEquals(1, activity.binding.viewpagerMain.currentItem)
        activity.binding.bottomBar.onItemSelected(0)
        assertEquals(0, activity.binding.viewpagerMain.currentItem)
    }

    /**
     * A myjosh share link pasted on the download page must end up as a DownloadManager request for
     * the video URL that SiteServer returns. The loop waits up to 10 seconds for the first
     * request, idling the looper between sleeps.
     */
    @Test
    fun aLinkPastedOnTheDownloadPageIsSavedByItsSitesPath() {
        standin.SiteServer.start()
        // Only josh is listed as a supported source here. The list is set back to null at the end.
        ToastHelper.socialMediaSources = arrayListOf("josh")
        val page = start().supportFragmentManager.fragments.filterIsInstance<DownloadMainFragment>().single()
        page.binding.linkBox.setText("https://share.myjosh.in/video/old1")
        page.binding.downloadButton.performClick()
        val manager = shadowOf(page.requireActivity().getSystemService(DownloadManager::class.java))
        val end = System.currentTimeMillis() + 10000
        while (manager.requestCount == 0 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper().also { Thread.sleep(20) }
        assertEquals("https://scontent.cdninstagram.com/v/josh/old1_0.mp4", shadowOf(manager.getRequest(0)).uri.toString())
        ToastHelper.socialMediaSources = null
    }

    @Test
    fun unpaidAtStartShowsTheBannerAndKeepsAds() {
        val activity = start()
        assertEquals(View.VISIBLE, activity.binding.premiumBanner.visibility)
        assertFalse(ToastHelper.hasPurchase)
        assertEquals("nnn", ads(activity))
    }

    /**
     * A pending subscription counts as unpaid. Only a PURCHASED one hides the banner, sets
     * hasPurchase and writes "ppp".
     */
    @Test
    fun anOwnedSubscriptionAtStartHidesTheBannerButAPendingOneDoesNot() {
        TestPurchases.own(Purchase(listOf("subs_monthly"), Purchase.PurchaseState.PENDING))
        assertEquals(View.VISIBLE, start().binding.premiumBanner.visibility)
        assertFalse(ToastHelper.hasPurchase)

        TestPurchases.own(Purchase(listOf("subs_yearly"), Purchase.PurchaseState.PURCHASED))
        val activity = start()
        assertEquals(View.GONE, activity.binding.premiumBanner.visibility)
        assertTrue(ToastHelper.hasPurchase)
        assertEquals("ppp", ads(activity))
    }

    /**
     * A purchase update is applied only when the outcome code is 0 and the list is non-null. Code
     * 1 with a purchase and code 0 with null both leave the banner showing.
     */
    @Test
    fun aPurchaseUpdateGrantsPremiumOnlyWhenItSucceeds() {
        val activity = start()
        val callbacks = MainBillingCallbacks(activity, 0)
        val bought = listOf(Purchase(listOf("subs_monthly"), Purchase.PurchaseState.PURCHASED))
        callbacks.onPurchasesChanged(BillingOutcome(1, "cancelled"), bought)
        callbacks.onPurchasesChanged(BillingOutcome(0, ""), null)
        assertEquals(View.VISIBLE, activity.binding.premiumBanner.visibility)
        callbacks.onPurchasesChanged(BillingOutcome(0, ""), bought)
        assertEquals(View.GONE, activity.binding.premiumBanner.visibility)
        assertEquals("ppp", ads(activity))
    }

    @Test
    fun dialogButtonsCloseTheirDialog() {
        val activity = start()
        // Each action code, including -1, must dismiss the dialog it was given, whatever else it
        // does.
        for (action in listOf(0, 4, 8, -1)) {
            val dialog = Dialog(activity).apply { show() }
            DialogButtonClickListener(activity, dialog, action).onClick(View(activity))
            assertFalse(dialog.isShowing)
        }
        val alert = AlertDialog.Builder(activity).setMessage("m").create().apply { show() }
        // Action 26 on the positive button also dismisses the alert passed to onClick.
        DialogButtonListener2(26).onClick(alert, AlertDialog.BUTTON_POSITIVE)
        assertFalse(alert.isShowing)
    }

    /**
     * At start, storage read and write are requested together. Denying write shows the
     * storage_permission_denied alert, and only then is POST_NOTIFICATIONS requested; denying it
     * shows the notification rationale.
     */
    @Test
    fun deniedPermissionsAreExplainedAndStorageIsAskedBeforeNotifications() {
        val activity = start()
        // Counts the dialogs start() already showed, so only those raised by the permission answer
        // are read.
        val shownAtStart = ShadowDialog.getShownDialogs().size
        val shadow = shadowOf(activity)
        val storage = shadow.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), storage.requestedPermissions.toList())
        activity.onRequestPermissionsResult(storage.requestCode, storage.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        val messages = ShadowDialog.getShownDialogs().drop(shownAtStart).map { shadowOf(it as android.app.AlertDialog).message.toString() }
        assertEquals(activity.getString(R.string.storage_permission_denied), messages[0])

        val notifications = shadow.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), notifications.requestedPermissions.toList())
        activity.onRequestPermissionsResult(notifications.requestCode, notifications.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(activity.getString(R.string.notification_permission_rationale), shownMessage())
    }

    /**
     * Without isBio, the gallery button opens GalleryActivity directly. With isBio true it goes
     * through fingerprint authentication, which here reports the missing hardware in an alert.
     */
    @Test
    fun fingerprintLockOpensTheOldGalleryOrTellsTheError() {
        val activity = start()
        activity.binding.galleryButton.performClick()
        assertEquals(GalleryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // commit() writes synchronously, so the next click reads the new flag.
        activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit().putBoolean("isBio", true).commit()
        activity.binding.galleryButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Error in Authentication No fingerprint hardware", shownMessage())
    }
}
