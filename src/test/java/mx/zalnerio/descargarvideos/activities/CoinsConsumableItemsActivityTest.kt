/*
 * Robolectric tests for the coin pack screen. After setup and one looper idle, the billing
 * connection has already queried both packs. ApiCallbacks in mode 1 is then driven by hand to
 * check setup failure and reconnection.
 */
package mx.zalnerio.descargarvideos.activities

import android.view.View
import billing.BillingOutcome
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CoinsConsumableItemsActivityTest {
    private fun open(): CoinsConsumableItemsActivity {
        val activity = Robolectric.buildActivity(CoinsConsumableItemsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Prices come back as N/A here, so each row reads the price, two spaces, a dash, two spaces
     * and then the product id.
     */
    @Test
    fun connectsAndListsBothCoinPacksWithPriceAndTitle() {
        val activity = open()
        assertEquals(listOf("coins_100", "coins_500"), activity.productList.map { it.productId })
        assertEquals(listOf("inapp", "inapp"), activity.productList.map { it.productType })
        assertEquals("N/A  -  coins_100", activity.firstItemText.text.toString())
        assertEquals("N/A  -  coins_500", activity.secondItemText.text.toString())
        assertEquals(View.VISIBLE, activity.secondItemText.visibility)
        assertEquals(View.INVISIBLE, activity.loadingView.visibility)
    }

    @Test
    fun failedSetupQueriesNothing() {
        val activity = open()
        ApiCallbacks(activity, 1).onSetupFinished(BillingOutcome(3, "Billing unavailable"))
        ShadowLooper.idleMainLooper()
        assertEquals(2, activity.productList.size)
    }

    @Test
    fun disconnectConnectsAgain() {
        val activity = open()
        ApiCallbacks(activity, 1).onDisconnected()
        ShadowLooper.idleMainLooper()
        assertEquals(4, activity.productList.size)
    }
}
