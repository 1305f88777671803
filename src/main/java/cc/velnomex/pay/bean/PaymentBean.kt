/*
 * Reads a payment reply: toAliPayURL returns payInfo unchanged, while toWechatPay parses it into
 * WechatPayment with a new Gson.
 */
package cc.velnomex.pay.bean

import com.google.gson.Gson

/**
 * 发起支付的返回：type 为支付渠道（PaymentChannel），payInfo 为该渠道的支付参数。
 * 支付宝是签好的订单串，微信是 [WechatPayment] 的 json
 */
data class PaymentBean(
    val type: String,
    val payInfo: String
) {

    fun toAliPayURL(): String {
        return payInfo
    }

    fun toWechatPay(): WechatPayment {
        return Gson().fromJson(payInfo, WechatPayment::class.java)
    }
}
