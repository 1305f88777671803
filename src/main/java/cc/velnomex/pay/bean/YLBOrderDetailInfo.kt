/*
 * Groups an order's info, its items and untyped refund entries.
 */
package cc.velnomex.pay.bean

data class YLBOrderDetailInfo(
    val orderInfo: OrderInfo,
    val orderItems: List<OrderItem>,
    val orderRefundInfos: List<Any>
)
