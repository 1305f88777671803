/*
 * Pairs a list of wallet entries with a separate integer total.
 */
package cc.velnomex.pay.bean

data class WalletListBean(
    val list: List<WalletItem>,
    val total: Int
)
