/*
 * Click callbacks raised from a chat message adapter; callbacks tied to one message receive its
 * MsgBean, while onClickRefSound and onClickRefText get only a nullable string.
 */
package com.velnomex.kyconsult.module.chat.listener

import com.message.im.bean.MsgBean

open interface ConsultAdapterClickListener {
    fun onClickCloseService()

    /**
     * 点击头像
     */
    fun onClickRightHeadImg()
    /**
     * Counterpart of onClickRightHeadImg for the other side; neither passes the message.
     */
    fun onClickLeftHeadImg()

    /**
     * 重发
     */
    fun onClickReSend(itemData: MsgBean)

    /**
     * 播放
     */
    fun onClickPlaySound(itemData: MsgBean)

    /**
     * 引用语音
     */
    fun onClickRefSound(voice: String?)

    /**
     * 引用语音点击
     */
    fun onClickRefSoundMsg(itemData: MsgBean, url: String)

    /**
     * 引用文字点击
     */
    fun onClickRefText(message: String?)

    /**
     * 引用图片消息点击
     */
    fun onClickRefTextImgMsg(itemData: MsgBean)

    //语音翻译
    fun onClickTransLateVoice(itemData: MsgBean)

    /**
     * 完结对话
     */
    fun onClickFinishToHome()

    /**
     * 点击服务提醒
     */
    fun onClickServiceReminder()
}
