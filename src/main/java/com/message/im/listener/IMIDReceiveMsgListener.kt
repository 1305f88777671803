/*
 * Forwards each received message whose conversationID contains anotherIMID to
 * onReceiveIMMsgFromAnother. Because anotherIMID is a var, the filter can be retargeted. Read
 * receipts are ignored.
 */
package com.message.im.listener

import com.message.im.bean.MsgBean

/**
 * 扩展：IMReceiveMsgListener
 * 和特定 IMID 消息的监听
 */
abstract class IMIDReceiveMsgListener(var anotherIMID: String): IMReceiveMsgListener() {

    abstract fun onReceiveIMMsgFromAnother(msgBean: MsgBean)

    override fun onReceiveIMMsg(msgBean: MsgBean) {
        if (msgBean.conversationID.contains(anotherIMID)){
            onReceiveIMMsgFromAnother(msgBean)
        }
    }

    override fun onReceiveReadReceipts(msgIds: MutableList<String>) {
        // 不处理
    }
}
