/*
 * Declares constant string keys for app events covering messages, chat state, websocket state,
 * user profile updates and orders. Every value here is distinct, so the code that posts an event
 * and the code that listens for it must use the same constant to match.
 */
package com.bralevex.biz_kit.define

object KYNotificationDefine {
    /**接收到新消息*/
    const val receiveMsg = "notification_receive_msg"

    /**给对方发送消息成功*/
    const val sendLetterSuccess = "notification_send_letter_success"

    // 发送消息失败
    const val chatSendFail = "notification_chat_send_fail"
    const val chatSendSuccess = "notification_chat_send_success"
    const val chatPaySuccess = "notification_chat_pay_success"
    const val readLetterMsg = "notification_read_letter_msg"

    //    阅读消息
    const val readMsg = "notification_read_msg"

    //  跳转到首页某个tab
    const val jumpHomeTab = "notification_jump_home_tab"

    // 回到心理咨询首页
    const val backconsulthome = "back_consult_home"

    // 通知正在输入文字
    const val chatInputing = "notification_chat_inputing"
    // 录音相关通知
    const val chatVoicing = "notification_chat_voicing"

    // websocket 连接成功及连接状态
    const val websocketConnectSuccess = "websocket_connect_success"
    /**
     * This is a separate key from websocketConnectSuccess, so a listener for one does not receive
     * events posted under the other.
     */
    const val websocketConnectStatus = "websocket_connect_status"

    // 我的：更新用户昵称
    const val updateUserRemark = "update_user_remark"
    /**
     * This is a separate key from updateUserRemark, so each of the two remark updates is listened
     * to on its own.
     */
    const val updateUserRemarkForDoctor = "update_user_remark_fordoctor"

    // 用户订单下单成功
    const val userLetterOrderSuccess = "user_letter_order_success"

    // user新增未阅读
    const val userViewDoctor = "user_view_doctor"

    //用户的草稿更新
    const val userDraftUpdate = "user_draft_update"

    //Consult订单隐私声明同意
    const val consultOrderPrivacyAgree = "consult_order_privacy_agree"

    // 回信成功
    const val replyLetterSuccess = "reply_letter_success"
}
