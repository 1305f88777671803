/*
 * Models one line of an order, with product and SKU details, tied to its order by orderId.
 */
package cc.velnomex.pay.bean

/**
 * skuPrice and skuCount are stored apart, and no line total is kept.
 */
data class OrderItem(
    val __v: Int,
    val _id: String,
    val appItemKey: String,
    val appKey: String,
    val appName: String,
    val createdAt: String,
    val id: String,
    val isDeleted: Int,
    val orderId: String,
    val orderItemId: String,
    val productId: String,
    val productName: String,
    val skuCount: Int,
    val skuId: String,
    val skuName: String,
    val skuPrice: Int,
    val updatedAt: String
)
