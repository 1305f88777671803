/*
 * Reports a purchase outcome: an OrderBean on success, or a separate callback without arguments
 * when YLB runs short.
 */
package cc.velnomex.pay.listener

import cc.velnomex.pay.bean.OrderBean

interface YYFListener {
    fun onBuySuccess(orderId: OrderBean)
    fun yLBNotEnough()
}
