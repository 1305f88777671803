/*
 * Collects constants shared across the consult module: H5 page URLs built from a host picked by
 * ServerUtil.isDebug(), integer codes for comment, report and risk types, and string key names.
 * Most key names equal the constant's own name.
 */
package com.velnomex.kyconsult.common

import com.dalnotra.kotlin.utils.ServerUtil

object Keys {
    private const val TEST_H5_HOST = "https://h5-test.app.example/"
    private const val ONLINE_H5_HOST = "https://h5.app.example/"

    /**
     * Chosen once, when the object is first initialized. Later changes to the debug state don't
     * affect this host or the URLs built from it.
     */
    private val H5_HOST =
        if (!ServerUtil.isDebug())
            ONLINE_H5_HOST
        else
            TEST_H5_HOST


    /**
     * For example, when isDebug() is false this is ONLINE_H5_HOST followed by "userpact".
     */
    val USERPACT = H5_HOST + "userpact"
    val USER_PRIVACY = H5_HOST + "privacyPolicy"

    /*文字评Message*/
    const val COMMENT_TYPE_CHAT = 1
    /*来信评Message*/
    const val COMMENT_TYPE_LETTER = 2
    /*电话评Message*/
    const val COMMENT_TYPE_CALL = 4

    const val KEY_REPORT_TYPE = "KEY_REPORT_TYPE"
    /*举报医生*/
    const val TYPE_REPORT_TO_DOCTOR: Int = 0
    /*举报求助者*/
    const val TYPE_REPORT_TO_USER: Int = 1

    const val KEY_COMMENT_TYPE: String = "KEY_COMMENT_TYPE"

    const val KEY_ROOM_ID = "KEY_ROOM_ID"

    const val KEY_ORDER_ID = "KEY_ORDER_ID"

    const val KEY_CALL_ID = "KEY_CALL_ID"

    const val KEY_DOCTOR_ID = "KEY_DOCTOR_ID"

    const val KEY_DOCTORALIASID = "KEY_DOCTORALIASID"

    const val KEY_DOCTOR_NAME = "KEY_DOCTOR_NAME"

    const val KEY_NAME = "KEY_NAME"

    const val KEY_IS_FROM_PUSH = "KEY_IS_FROM_PUSH"

    const val KEY_USERALIASID = "KEY_USERALIASID"
    /*userId*/
    const val CHAT_USERID = "CHAT_USERID"
    /*聊天id*/
    const val KEY_CHAT_MESSAGE_UUID = "KEY_CHAT_MESSAGE_UUID"
    /*保密的userId*/
    const val KEY_PRIVATE_CHAT_USERID = "KEY_PRIVATE_CHAT_USERID"
    /*没风险*/
    const val KEY_REPORT_RISK_NULL = 0
    /*文字风险*/
    const val KEY_REPORT_RISK_TEXT = 1
    /*电话风险*/
    const val KEY_REPORT_RISK_CALL = 2
    /*风险类型*/
    const val KEY_REPORT_RISK = "KEY_REPORT_RISK"

    const val SP_KEY_ROOM_FRIENDIDS = "SP_KEY_ROOM_FRIENDIDS"

    const val KEY_SERVICE_ID = "KEY_SERVICE_ID"

    const val KEY_USE_COUPON = "KEY_USE_COUPON"

    const val KEY_IS_RMB = "KEY_IS_RMB"

    const val KEY_REFUND_MONEY = "KEY_REFUND_MONEY"

    /**
     * Unlike most keys here, the value is lowercase "url" and not the constant's name.
     */
    const val KEY_URL = "url"
}
