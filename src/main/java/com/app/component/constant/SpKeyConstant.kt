/*
 * Gathers the key strings for values the app keeps in preferences, so the code that writes and the
 * code that reads share one spelling.
 */
package com.app.component.constant

object SpKeyConstant {

    /**
     * 存放在预存的已经提醒，不再提醒
     */
    val SP_KEY_SERVICE_REMIND_PRE = "SP_KEY_SERVICE_REMIND_PRE"

    /**
     * 置顶标识位
     */
    val SP_KEY_PIN_SYS_PRE = "SP_KEY_PIN_SYS_PRE"

    /**
     * 服务知情同意书
     */
    val H5_SERVICE_INFORMED_CONSENT = "H5_SERVICE_INFORMED_CONSENT"

    /**
     * 消息输入框
     */
    val SP_KEY_INPUT = "SP_KEY_INPUT"
    /**
     * Each value repeats its property name, so the stored key is exactly that text.
     */
    val SP_KEY_INPUT_REF = "SP_KEY_INPUT_REF"
    val SP_KEY_HAS_SEND = "SP_KEY_HAS_SEND"
    val SP_KEY_LAST_MESSAGE = "SP_KEY_LAST_MESSAGE"


    val SP_KEY_MESSAGE_TAB_INDEX = "SP_KEY_MESSAGE_TAB_INDEX"

}
