/*
 * Reports the stages of a YLB charge by order id; the success callback also delivers the order
 * detail.
 */
package cc.velnomex.pay.listener

import cc.velnomex.pay.bean.YLBOrderDetailInfo

interface ChargeYLBListener {
    fun onCharged(orderId: String)
    fun onChargedSuccess(orderId: String, data: YLBOrderDetailInfo)
    fun onChargedError(orderId: String)
}
