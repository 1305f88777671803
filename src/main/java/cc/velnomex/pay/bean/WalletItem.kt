/*
 * Holds one wallet entry's money amount, start time, title and type.
 */
package cc.velnomex.pay.bean

data class WalletItem(
    val money: Int,
    val startTime: String,
    val title: String,
    val type: String
)
