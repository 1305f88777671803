/*
 * Receives a wallet list bean, which may be null.
 */
package cc.velnomex.pay.listener

import cc.velnomex.pay.bean.WalletListBean

/**
 * 获取钱包列表回调
 */
interface WalletListListener {
    fun onGetWalletList(data: WalletListBean?)
}
