/*
 * Models one order with its IDs, integer money amounts, a status code and timestamps kept as
 * strings.
 */
package cc.velnomex.pay.bean

/**
 * As a data class, equals and copy cover every constructor field.
 */
data class OrderInfo(
    val __v: Int,
    val _id: String,
    val aliasId: String,
    val appItemKey: String,
    val appKey: String,
    val createdAt: String,
    val id: String,
    val isDeleted: Int,
    val marketingPolicy: List<Any>,
    val orderDescription: OrderDescription,
    val orderId: String,
    val orderMoney: Int,
    val orderSource: String,
    val paidMoney: Int,
    val paymentInfo: List<Any>,
    val pid: String,
    val status: Int,
    val updatedAt: String,
    val userId: String
)
