/*
 * Reports only whether getting an order detail succeeded, as a boolean.
 */
package cc.velnomex.pay.listener

/**
 * 订单详情(余量币)
 */
interface OrderDetailListener {
    fun onDetailResult(resultOk: Boolean)
}
