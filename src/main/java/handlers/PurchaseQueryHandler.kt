/*
 * Applies a subscription query to the subscription screen. On an error it runs TaskRunner mode 26
 * with the result on the UI thread. Otherwise it rebuilds the screen's product list from purchases
 * in the purchased state and shows a message when that list is empty. callbacks.target must be a
 * SubscriptionActivity, or the cast throws.
 */
package handlers

import android.view.View
import app.tasks.TaskRunner
import billing.BillingOutcome
import billing.PurchaseQueryListener
import com.android.billingclient.api.Purchase
import mx.zalnerio.descargarvideos.R
import mx.zalnerio.descargarvideos.activities.ApiCallbacks
import mx.zalnerio.descargarvideos.activities.SubscriptionActivity

/** Receives the subscriptions the store reports (mode 23: for the subscription screen). */
class PurchaseQueryHandler(private val callbacks: ApiCallbacks, private val mode: Int) : PurchaseQueryListener {
    override fun onPurchasesQueried(billingResult: BillingOutcome, purchases: List<Purchase>) {
        val activity = callbacks.target as SubscriptionActivity
        // Response code 0 is the billing library's OK code; any other code leaves the list
        // untouched.
        if (billingResult.responseCode != 0) {
            activity.runOnUiThread(TaskRunner(26, activity, billingResult))
            return
        }
        // The list is cleared and refilled on the UI thread because the adapter reads it there.
        // Pending purchases are skipped, and one purchase may add several product ids.
        activity.runOnUiThread {
            activity.subscriptions.clear()
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    activity.subscriptions.addAll(purchase.products)
                }
            }
            activity.binding.listView.adapter?.notifyDataSetChanged()
            if (activity.subscriptions.isEmpty()) {
                activity.binding.messageView.visibility = View.VISIBLE
                activity.binding.messageView.setText(R.string.no_subscription)
            }
        }
    }
}
