// Stand-in for Google Play Billing's product query entry builder (QueryProductDetailsParams.Product.Builder).
package common

class ProductQueryBuilder(kind: Int, flag: Boolean) {
    var productId: String? = null
    var productType: String? = null

    fun build() = Product(productId!!, productType!!)

    class Product(val productId: String, val productType: String)
}
