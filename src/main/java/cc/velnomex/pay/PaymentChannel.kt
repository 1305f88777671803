/*
 * String identifiers for payment channels, each equal to its own constant's name.
 */
package cc.velnomex.pay

// 支持的支付类型
// WECHAT(微信), ALIPAY(支付宝), YUELIANGBI(月亮币)
object PaymentChannel {
    val WECHAT = "WECHAT"
    val ALIPAY = "ALIPAY"
    val YUELIANGBI = "YUELIANGBI"
    val APPLE = "APPLE"
    val LYCARD = "LYCARD"
}
