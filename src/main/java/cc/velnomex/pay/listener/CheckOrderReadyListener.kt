/*
 * Reports a yes-or-no outcome through two callbacks without arguments.
 */
package cc.velnomex.pay.listener

/**
 * 检测订单的条件是否准备好
 */
interface CheckOrderReadyListener {
    fun onCanOrder()
    fun onNotOrder()
}
