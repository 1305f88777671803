/*
 * Receive-message listener that forwards a message to handleReceiveIMMsg only when its
 * senderUserId equals IMManager.adminSenderId; other messages and all read receipts are dropped.
 */
package com.message.im.listener

import com.message.im.IMManager
import com.message.im.bean.MsgBean

/**
 * 扩展：IMReceiveMsgListener
 * 只处理管理员账号发送的消息
 */
abstract class IMAdminMsgReceiveListener: IMReceiveMsgListener(){

    abstract fun handleReceiveIMMsg(msgBean: MsgBean)

    /**
     * Nothing in this class calls it; it is a no-op hook for subclasses.
     */
    open fun handleReceiveHistoryMsg(msgBean: MsgBean){}

    override fun onReceiveIMMsg(msgBean: MsgBean) {
        if (msgBean.senderUserId == IMManager.adminSenderId){
            handleReceiveIMMsg(msgBean)
        }
    }

    override fun onReceiveReadReceipts(msgIds: MutableList<String>) {
        // 不处理
    }
}
