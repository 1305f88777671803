/*
 * Data holder pairing an order ID with its integer paid amount.
 */
package cc.velnomex.pay.bean

data class OrderBean(
    val orderId: String,
    val paidMoney: Int
)
