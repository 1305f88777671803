/*
 * Base class for cashier callbacks: onPayCompleted, which subclasses cannot override, routes
 * SUCCESS to onPaySuccess, CANCEL to onPayCancel and every other result to onPayError; each of the
 * other hooks does nothing by default.
 */
package cc.velnomex.pay.listener

import cc.velnomex.pay.PayResult
import cc.velnomex.pay.enum_.H5Info

abstract class CashierControlListener {

    fun onPayCompleted(result: PayResult) {
        when (result) {
            PayResult.SUCCESS -> onPaySuccess()
            PayResult.CANCEL -> onPayCancel()
            else -> onPayError(result)
        }
    }

    open fun onPayCancel() {
    }

    open fun onPayError(result: PayResult) {
    }

    open fun onPaySuccess() {
    }

    open fun onClickH5Link(h5Info: H5Info, isAgree: Boolean) {

    }

    open fun onYLBNotEnough() {
    }

    /**
     * 订单详情获取完成
     */
    open fun onOrderDetailGet(resultOk: Boolean) {
    }
}
