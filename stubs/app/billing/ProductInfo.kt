// Stand-in for Google Play Billing's product details: the product asked for, with no price to pay
// here; and the billing result under the name TaskRunner uses for it.
package app.billing

typealias BillingOutcome = billing.BillingOutcome

class ProductInfo(val productId: String, val productType: String) {
    val title: String get() = productId

    fun details() = Offer("N/A")

    class Offer(val label: String)
}
