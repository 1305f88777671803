/*
 * The three outcomes a payment can end in: success, cancel or failure.
 */
package com.velnomex.lib.pay

/**
 * 支付结果
 */
enum class PayResultType {
    PAY_RESULT_SUCCESS,
    PAY_RESULT_CANCEL,
    PAY_RESULT_FAIL
}
