/*
 * Immutable value pairing a SKU identifier with its integer price and type.
 */
package unnamed

data class ItemSkuInfo(
    val skuId: String,
    val price: Int,
    val type: String
)
