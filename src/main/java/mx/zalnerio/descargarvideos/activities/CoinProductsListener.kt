package mx.zalnerio.descargarvideos.activities

import app.billing.ProductInfo
import app.tasks.TaskRunner
import billing.BillingOutcome
import billing.ProductDetailsListener

/** Receives the coin products the store found and lists them on the coin store's UI thread. */
class CoinProductsListener(private val activity: CoinsConsumableItemsActivity) : ProductDetailsListener {
    override fun onProductDetails(billingResult: BillingOutcome, products: List<ProductInfo>) {
        activity.runOnUiThread(TaskRunner(22, activity, ArrayList(products)))
    }
}
