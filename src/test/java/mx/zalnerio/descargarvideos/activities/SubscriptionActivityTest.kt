/*
 * Robolectric tests for SubscriptionActivity. open() builds the activity and idles the looper so
 * the billing connection and the purchase query have finished, and TestPurchases, cleared after
 * each test, decides what the store reports. Disconnection and store errors are injected by
 * calling ApiCallbacks in mode 3 and PurchaseQueryHandler directly.
 */
package mx.zalnerio.descargarvideos.activities

import android.view.View
import billing.BillingOutcome
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.TestPurchases
import handlers.PurchaseQueryHandler
import mx.zalnerio.descargarvideos.R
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
class SubscriptionActivityTest {
    @After
    fun clearPurchases() = TestPurchases.clear()

    private fun open(): SubscriptionActivity {
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * With no purchases, the list stays visible but empty, and the message view shows
     * no_subscription.
     */
    @Test
    fun connectsAndShowsNoSubscriptionWhenUnpaid() {
        val activity = open()
        assertEquals(View.VISIBLE, activity.binding.listView.visibility)
        assertEquals(0, activity.binding.listView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.binding.messageView.visibility)
        assertEquals(activity.getString(R.string.no_subscription), activity.binding.messageView.text.toString())
    }

    /**
     * Only PURCHASED entries reach subscriptions, so the pending one is left out, and a non-empty
     * list hides the message.
     */
    @Test
    fun listsOnlyPurchasedSubscriptions() {
        TestPurchases.own(Purchase(listOf("premium_monthly"), Purchase.PurchaseState.PURCHASED))
        TestPurchases.own(Purchase(listOf("premium_yearly"), Purchase.PurchaseState.PENDING))
        val activity = open()
        assertEquals(listOf("premium_monthly"), activity.subscriptions)
        assertEquals(1, activity.binding.listView.adapter!!.itemCount)
        assertEquals(View.GONE, activity.binding.messageView.visibility)
    }

    @Test
    fun disconnectShowsStoreUnavailable() {
        val activity = open()
        // A lost connection hides the list and shows store_unavailable in the message view.
        ApiCallbacks(activity, 3).onDisconnected()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, activity.binding.listView.visibility)
        assertEquals(activity.getString(R.string.store_unavailable), activity.binding.messageView.text.toString())
    }

    @Test
    fun storeErrorShowsItsMessage() {
        val activity = open()
        // A failing query outcome is shown in an alert as error_occ followed by the store's debug
        // message.
        PurchaseQueryHandler(ApiCallbacks(activity, 3), 23).onPurchasesQueried(BillingOutcome(6, "Service error"), emptyList())
        ShadowLooper.idleMainLooper()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.error_occ) + "Service error", shadowOf(dialog).message.toString())
    }

    /**
     * One purchase with two products gives two rows. The list is measured and laid out by hand so
     * that row views exist. Clicking row 1 stores 1 in the static selectedIndex, and the dialog's
     * positive button dismisses it without changing that choice.
     */
    @Test
    fun rowOpensChoiceDialogWhoseButtonKeepsTheChoice() {
        TestPurchases.own(Purchase(listOf("premium_monthly", "premium_yearly"), Purchase.PurchaseState.PURCHASED))
        val activity = open()
        val list = activity.binding.listView
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        list.getChildAt(1).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(1, SubscriptionActivity.selectedIndex)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(false, dialog.isShowing)
        assertEquals(1, SubscriptionActivity.selectedIndex)
    }
}
