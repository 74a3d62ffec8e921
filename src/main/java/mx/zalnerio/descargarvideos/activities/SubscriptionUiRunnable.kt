/*
 * Updates the subscription screen for ApiCallbacks, whose target has to be a SubscriptionActivity
 * or the cast throws. Mode 0 hides the list and shows the store-unavailable message; any other
 * mode, not only 1, lists the owned subscriptions with a vertical layout.
 */
package mx.zalnerio.descargarvideos.activities

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.SubscriptionsAdapter
import mx.zalnerio.descargarvideos.R

/** Updates the subscription screen after a billing event: 0 the store disconnected, 1 it is ready. */
class SubscriptionUiRunnable(private val callbacks: ApiCallbacks, private val mode: Int) : Runnable {
    override fun run() {
        val activity = callbacks.target as SubscriptionActivity
        when (mode) {
            0 -> {
                activity.binding.listView.visibility = View.GONE
                activity.binding.messageView.visibility = View.VISIBLE
                activity.binding.messageView.setText(R.string.store_unavailable)
            }
            else -> {
                activity.binding.listView.layoutManager = LinearLayoutManager(activity)
                activity.binding.listView.adapter = SubscriptionsAdapter(activity.subscriptions)
            }
        }
    }
}
