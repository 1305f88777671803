/*
 * Chat-item callbacks keyed on ConsultChatBean for resend, quote and close-order actions; every
 * method has an empty default body, so implementers override only the events they handle.
 */
package com.velnomex.kyconsult.module.chat.listener

import com.dalnotra.kotlin.commom.bean.ConsultRef
import com.velnomex.kyconsult.module.chat.data.ConsultChatBean

interface KYConsultChatListener {
    //重新发送语音消息
    fun onRetrySendVoiceMessage(item: ConsultChatBean) {}

    //重新发送图片
    fun onRetrySendImage(item: ConsultChatBean) {}

    //重新发送文本
    fun onRetrySendText(item: ConsultChatBean){}

    //结单
    fun onCloseOrder(){}

    //图片二级引用
    fun onRefImage(item: ConsultChatBean){}

    //语音二级引用
    fun onRefVoice(item: ConsultChatBean){}

    //消息二级引用
    fun onRefText(item: ConsultChatBean){}

    //点击引用
    fun onClickRef(ref: ConsultRef?){}
}
