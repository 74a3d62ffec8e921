/*
 * Runs a subscription purchase query through BillingClient, using a MainActivityListener as both
 * its listener and its PurchasesReceivedListener. It then checks the premium banner,
 * VideoFileSaver.isPurchased and the inappads preference. TestPurchases.own seeds the owned
 * purchases, and clear() after each test empties that shared list.
 */
package mx.zalnerio.descargarvideos

import android.content.Context
import android.view.View
import app.callback.MainActivityListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.TestPurchases
import mx.zalnerio.descargarvideos.activities.newUi.MainActivityNewUi
import mx.zalnerio.descargarvideos.utils.VideoFileSaver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainScreenPremiumTest {
    @After
    fun clear() = TestPurchases.clear()

    /**
     * Builds the screen and queries "subs", then idles so the result reaches the UI. It returns
     * the activity together with the banner visibility at that moment.
     */
    private fun bannerAfterQuery(): Pair<MainActivityNewUi, Int> {
        val activity = Robolectric.buildActivity(MainActivityNewUi::class.java).setup().get()
        val listener = MainActivityListener(activity)
        // The cast requires the same listener object to also be a PurchasesReceivedListener; if it
        // is not, the test fails with a ClassCastException.
        BillingClient(activity, listener).queryPurchases("subs", listener as billing.PurchasesReceivedListener)
        ShadowLooper.idleMainLooper()
        return activity to activity.binding.premiumBanner.visibility
    }

    private fun adsFlag(activity: Context) =
        activity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("inappads", null)

    @Test
    fun unpaidShowsThePremiumBannerAndKeepsAds() {
        val (activity, banner) = bannerAfterQuery()
        assertEquals(View.VISIBLE, banner)
        assertFalse(VideoFileSaver.isPurchased)
        assertEquals("nnn", adsFlag(activity))
    }

    @Test
    fun anOwnedSubscriptionHidesTheBannerAndRecordsPremium() {
        // A PURCHASED "subs_monthly" purchase must hide the banner, set isPurchased and store
        // "ppp".
        TestPurchases.own(Purchase(listOf("subs_monthly"), Purchase.PurchaseState.PURCHASED))
        val (activity, banner) = bannerAfterQuery()
        assertEquals(View.GONE, banner)
        assertTrue(VideoFileSaver.isPurchased)
        assertEquals("ppp", adsFlag(activity))
    }
}
