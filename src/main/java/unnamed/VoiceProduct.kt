/*
 * Flat product record with display fields and an integer money amount; it has its own skuId plus a
 * list of ItemSkuInfo entries.
 */
package unnamed

data class VoiceProduct(
    val appItemKey: String,
    val appKey: String,
    val desc: String,
    val money: Int,
    val productId: String,
    val productImage: String,
    val productName: String,
    val skuId: String,
    val productType: String,
    val skuInfo: List<ItemSkuInfo>
)
