/*
 * Data holder for three integer amounts: balance, give and money.
 */
package cc.velnomex.pay.bean

data class MoneyConsultCardBean(
    val balanceMoney: Int,
    val giveMoney: Int,
    val money: Int
)
