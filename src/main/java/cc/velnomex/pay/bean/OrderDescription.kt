/*
 * Data holder for an order's contact details, nickname, title and integer money.
 */
package cc.velnomex.pay.bean

data class OrderDescription(
    val countryCode: String,
    val mobile: String,
    val money: Int,
    val nickName: String,
    val title: String,
)
