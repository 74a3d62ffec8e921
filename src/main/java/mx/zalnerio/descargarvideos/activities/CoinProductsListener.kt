package mx.zalnerio.descargarvideos.activities

import app.billing.ProductInfo
import billing.BillingOutcome
import billing.ProductDetailsListener

/** Receives the coin products the store found for the coin store. */
class CoinProductsListener(private val activity: CoinsConsumableItemsActivity) : ProductDetailsListener {
    override fun onProductDetails(billingResult: BillingOutcome, products: List<ProductInfo>) {
        TODO("C10")
    }
}
