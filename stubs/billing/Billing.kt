// Stand-in for Google Play Billing's results, listeners and product query (under the names this app
// uses for them); the client is com.android.billingclient.api.BillingClient.
package billing

import app.billing.ProductInfo
import com.android.billingclient.api.Purchase
import common.ProductQueryBuilder

/** A billing result: responseCode 0 is OK, 1 user cancelled. */
open class BillingOutcome(val responseCode: Int, val message: String)

class BillingResponseInfo(responseCode: Int, message: String) : BillingOutcome(responseCode, message)

interface BillingStateListener {
    fun onSetupFinished(billingResult: BillingOutcome)
    fun onDisconnected()
}

interface PurchaseQueryListener {
    fun onPurchasesQueried(billingResult: BillingOutcome, purchases: List<Purchase>)
}

interface PurchaseUpdateListener {
    fun onPurchasesChanged(billingResult: BillingOutcome, purchases: List<Purchase>?)
}

interface PurchasesReceivedListener {
    fun onPurchasesReceived(result: BillingResponseInfo, list: List<Purchase>)
}

interface PurchasesQueryListener {
    fun onPurchasesQueried(result: BillingResponseInfo, list: List<Purchase>)
}

interface ProductDetailsListener {
    fun onProductDetails(billingResult: BillingOutcome, products: List<ProductInfo>)
}

class ProductDetailsQuery(val products: List<ProductQueryBuilder.Product>)

class ProductDetailsQueryBuilder {
    private var products: List<ProductQueryBuilder.Product> = emptyList()

    fun setProductList(list: List<ProductQueryBuilder.Product>) = apply { products = list }

    fun build() = ProductDetailsQuery(products)
}
