/*
 * Describes one product item: app, product and SKU keys, a count, integer money and a nullable
 * image.
 */
package cc.velnomex.pay.bean

data class YLBProductItemBean(
    val appItemKey: String,
    val appKey: String,
    val appName: String,
    val count: Int,
    val money: Int,
    val productId: String,
    val productImage: String?,
    val productName: String,
    val productShowName: String,
    val skuId: String
)
