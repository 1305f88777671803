/*
 * Holds WeChat pay parameters and a status; backticks let the keyword `package` be a field name.
 */
package cc.velnomex.pay.bean

data class WechatPayment(
    val appId: String,
    val nonceStr: String,
    val `package`: String,
    val partnerId: String,
    val prepayId: String,
    val sign: String,
    val status: Int,
    val timestamp: String
)
