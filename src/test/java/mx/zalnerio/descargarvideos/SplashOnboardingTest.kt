/*
 * Covers SplashScreen routing, the update-check failure path, stored admin-panel JSON applied to
 * AdConfig and ToastHelper, and the OnboardingActivity pages and notification permission flow.
 * Routing depends on "isFirstTime" in "whatsapp_pref" and on the stored newUi setting. reset()
 * restores ToastHelper's static newUi and socialMediaSources before each test, because other tests
 * change them.
 */
package mx.zalnerio.descargarvideos

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.libs.androidnetworking.error.ANError
import mx.zalnerio.descargarvideos.activities.ApiCallbacks
import mx.zalnerio.descargarvideos.activities.AppUpdateTask
import mx.zalnerio.descargarvideos.activities.MainActivity
import mx.zalnerio.descargarvideos.activities.SplashScreen
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.onboarding.OnboardingActivity
import mx.zalnerio.descargarvideos.utils.AdConfig
import mx.zalnerio.descargarvideos.utils.ToastHelper
import onboarding.OnboardingClickListener
import onboarding.PermissionResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashOnboardingTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE)

    @Before
    fun reset() {
        ToastHelper.newUi = true
        ToastHelper.socialMediaSources = null
    }

    /**
     * Builds the splash screen, idles so routing runs, asserts the screen is finishing, and
     * returns the class of the activity it started.
     */
    private fun splashOpens(): Class<*> {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(splash.isFinishing)
        return Class.forName(shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun splashChecksUpdateThenOpensOnboardingOnFirstRunElseTheChosenMainScreen() {
        // A first run goes to onboarding; with isFirstTime false it goes to MainActivityNewUi, and
        // with a stored newUi of false it goes to MainActivity.
        assertEquals(OnboardingActivity::class.java, splashOpens())
        prefs.edit().putBoolean("isFirstTime", false).commit()
        assertEquals(MainActivityNewUi::class.java, splashOpens())
        prefs.edit().putString("adminpanelapidata", """{"status":true,"adIds":[{}],"settings":[{"newUi":false}]}""").commit()
        // The stored copy asks for the old UI; route before a fresh answer of the stand-in can come in.
        val splash = Robolectric.buildActivity(SplashScreen::class.java).create().get()
        // The screen is only created and openNextScreen is called directly, so routing reads the
        // stored JSON.
        splash.openNextScreen()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun failedUpdateCheckStillOpensTheNextScreenOnce() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).create().get()
        // After the update check fails, exactly one start is expected across both calls; the
        // second read being null proves there was no duplicate.
        AppUpdateTask(splash, 3).onFailure(Exception("no Play"))
        splash.openNextScreen()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun storedAdminPanelDataIsApplied() {
        prefs.edit().putString(
            "adminpanelapidata",
            """{"status":true,"adIds":[{"bannerID":"b1","intID":"i1","rewardVideoID":"r1","intClicks":"3"}],
               "settings":[{"newUi":false}],
               "socialMedias":[{"status":1,"source":"Instagram"},{"status":0,"source":"TikTok"}]}"""
        ).commit()
        // Maps bannerID, intID and rewardVideoID to AdConfig and applies newUi false. Only sources
        // with status 1 are kept, in lower case: Instagram becomes "instagram" and TikTok (status
        // 0) is dropped.
        SplashScreen.getExistingAdminPanelData(app)
        assertEquals("b1", AdConfig.bannerId)
        assertEquals("i1", AdConfig.interstitialId)
        assertEquals("r1", AdConfig.rewardId)
        assertFalse(ToastHelper.newUi)
        assertEquals(arrayListOf("instagram"), ToastHelper.socialMediaSources)
    }

    @Test
    fun adminPanelAnswerIsStoredAndAppliedAndAnErrorOrBadAnswerUsesTheStoredCopy() {
        // Waits up to 10 seconds, idling the looper, until the answer is stored in
        // adminpanelapidata.
        standin.SiteServer.start()
        Robolectric.buildActivity(SplashScreen::class.java).create()
        val end = System.currentTimeMillis() + 10_000
        while (prefs.getString("adminpanelapidata", null) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(AdConfig.bannerId!!.startsWith("standin-banner"))

        // bannerId is nulled each time so the next assertion proves the callback reapplied it from
        // the stored copy, both after an error and after a "{}" answer.
        AdConfig.bannerId = null
        ApiCallbacks(app, 0).onError(ANError("offline"))
        assertTrue(AdConfig.bannerId!!.startsWith("standin-banner"))
        AdConfig.bannerId = null
        ApiCallbacks(app, 0).onResponse(JSONObject("{}"))
        assertTrue(AdConfig.bannerId!!.startsWith("standin-banner"))
    }

    @Test
    fun onboardingPagesAdvanceAndFinishClearsFirstTime() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.pager_onboarding)!!
        // The pager is expected to hold four pages.
        assertEquals(4, pager.adapter!!.itemCount)
        ShadowLooper.idleMainLooper()
        val page = activity.supportFragmentManager.fragments[0].requireView()
        assertEquals(app.getString(R.string.title_onboarding_1), page.findViewById<android.widget.TextView>(R.id.text_onboarding_title)!!.text)
        // colorPrimaryDark's red byte is below 0x10: the colour string is still parsed whole.
        assertEquals(app.getColor(R.color.colorPrimaryDark), (page.background as ColorDrawable).color)

        // Code 0 advances one page per click, from 1 up to 3, and code 1 on the last page keeps
        // page 3. A further code 0 clears isFirstTime, starts MainActivityNewUi and finishes.
        val next = OnboardingClickListener(activity, 0)
        for (i in 1..3) {
            next.onClick(pager)
            assertEquals(i, activity.currentPage)
        }
        OnboardingClickListener(activity, 1).onClick(pager)
        assertEquals(3, activity.currentPage)
        next.onClick(pager)
        assertFalse(prefs.getBoolean("isFirstTime", true))
        assertEquals(MainActivityNewUi::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notificationPermissionGrantedGoesOnDeniedShowsTheRationale() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.pager_onboarding)!!.currentItem = 1
        // Code 2 on page 1's action button must launch the platform permission request intent.
        OnboardingClickListener(activity, 2).onClick(activity.findViewById<Button>(R.id.button_onboarding_action)!!)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivityForResult.intent.action)

        // A grant moves to page 2; a denial stays on page 2 and shows a dialog whose positive
        // button opens this package's app details settings.
        PermissionResultCallback(activity, 0).onActivityResult(true)
        assertEquals(2, activity.currentPage)
        PermissionResultCallback(activity, 0).onActivityResult(false)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(2, activity.currentPage)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", activity.packageName, null), settings.data)
    }
}
