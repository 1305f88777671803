/*
 * Receive-message listener that forwards only group messages whose SDK groupID equals the
 * constructor's groupId to handleReceiveIMMsg; read receipts are ignored.
 */
package com.message.im.listener

import com.message.im.bean.MsgBean

/**
 * 扩展：IMReceiveMsgListener
 * 群聊监听
 */
abstract class IMGroupChatListener(val groupId: String?): IMReceiveMsgListener() {

    abstract fun handleReceiveIMMsg(msgBean: MsgBean)

    open fun handleReceiveHistoryMsg(msgBean: MsgBean){}

    override fun onReceiveIMMsg(msgBean: MsgBean) {
        // A null sdkImMsg gives a null groupID, which matches only a listener built with a null
        // groupId.
        if (msgBean.isGroupMsg && msgBean.sdkImMsg?.groupID == groupId){
            handleReceiveIMMsg(msgBean)
        }
    }

    override fun onReceiveReadReceipts(msgIds: MutableList<String>) {
        // 不处理
    }
}
