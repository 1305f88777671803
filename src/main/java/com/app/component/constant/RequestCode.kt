package com.app.component.constant

/**
 *   desc   : 存放 RequestCode
 */
object RequestCode {

    /**
     * 优惠券
     */
    const val COUPON = 1001

    /**
     * 发送MBTI页面
     */
    const val SEND_MBTI = 1002
}
