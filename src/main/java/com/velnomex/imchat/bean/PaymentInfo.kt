/*
 * Groups a paid amount with its channel and mode as one immutable value.
 */
package com.velnomex.imchat.bean

data class PaymentInfo(
    val paidMoney: Int,
    val paymentChannel: String,
    val paymentMode: String
)
