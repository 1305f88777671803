/*
 * Describes one payment; paymentMode defaults to "APP" when omitted, though null is allowed.
 */
package cc.velnomex.pay.bean

class PaymentInfoType (val paymentChannel: String, val paymentMode: String? = "APP", val paidMoney: Int)
