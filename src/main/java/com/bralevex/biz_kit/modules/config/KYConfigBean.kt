/*
 * Holds the app config the server sends: a version, the share host, agreement text, a chat
 * call-time window and hint, pay method codes for consult and psycho orders, and coupon rule text.
 * Only version and counpon_rule are non-null.
 */
package com.bralevex.biz_kit.modules.config

/**
 * 服务端下发的 app 配置
 */
class KYConfigBean(
    val version: String,
    val h5_host_share: String?,
    val agreeContent: AgreeContentBean?,
    val chat: ChatBean?,
    val community: CommunityBean?,
    val consult_pay_method: List<Int>?,
    val psycho_pay_method: List<Int>?,
    /** 优惠券规则说明 */
    val counpon_rule: String
) {

    /**
     * 用户协议
     */
    class AgreeContentBean(val title: String?, val content: String?)

    class ChatBean(val callTimeBean: CallTimeBean?) {

        /**
         * 可通话的时间段和提示
         */
        class CallTimeBean(val start: String?, val end: String?, val hint: String?)
    }

    class CommunityBean
}
