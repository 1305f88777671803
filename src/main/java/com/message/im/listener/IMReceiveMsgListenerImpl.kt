package com.message.im.listener

import com.message.im.bean.MsgBean

/**
 * 接收消息监听实现类
 */
abstract class IMReceiveMsgListenerImpl : IMReceiveMsgListener() {
    /**
     * 接收消息
     */
    override fun onReceiveIMMsg(msgBean: MsgBean) {}

    /**
     * 接收消息的已读回执
     */
    override fun onReceiveReadReceipts(msgIds: MutableList<String>) {}


}
