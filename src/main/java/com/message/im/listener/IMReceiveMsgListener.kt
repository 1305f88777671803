package com.message.im.listener

import com.message.im.bean.MsgBean

/**
 * 接收消息监听
 */
abstract class IMReceiveMsgListener {
    /**
     * 接收消息 包含历史消息
     */
    abstract fun onReceiveIMMsg(msgBean: MsgBean)

    /**
     * 接收消息的已读回执
     */
    abstract fun onReceiveReadReceipts(msgIds:  MutableList<String>)


}
