/*
 * Holds WeChat payment parameters as strings and converts them to a WechatPayment, passing a
 * constant 0 between sign and timestamp.
 */
package cc.velnomex.pay.bean

data class OldWeChatParam(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
) {
    fun toWechatPayment(): WechatPayment {
        return WechatPayment(
            this.appid, this.noncestr, this.`package`, this.partnerid, this.prepayid,
            this.sign, 0, this.timestamp
        )
    }
}
