/*
 * Receives the outcome of a payment, with optional error text.
 */
package com.velnomex.lib.pay

/**
 * 支付结果回调
 */
interface PayCallback {
    fun onPayResult(payResultType: PayResultType, errStr: String?)
}
