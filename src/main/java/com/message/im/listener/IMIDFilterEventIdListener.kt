/*
 * Receive-message listener that parses each message's customData JSON as an IMCustomDataBean of
 * IMCustomEvent. It forwards the eventId and message to handleReceiveIMMsg only when the eventId
 * is among eventIds and the conversationID contains anotherIMID; read receipts are ignored.
 */
package com.message.im.listener

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.message.im.bean.IMCustomDataBean
import com.message.im.bean.IMCustomEvent
import com.message.im.bean.MsgBean

/**
 * 扩展：IMReceiveMsgListener
 * 根据 IMID 和 自定义事件 消息过滤监听
 */
abstract class IMIDFilterEventIdListener(private var anotherIMID: String, private vararg val eventIds: Int): IMReceiveMsgListener() {

    abstract fun handleReceiveIMMsg(eventId: Int, msgBean: MsgBean)

    open fun handleReceiveHistoryMsg(msgBean: MsgBean){}

    override fun onReceiveIMMsg(msgBean: MsgBean) {
        // Empty or unparseable customData becomes null and the message is skipped.
        val bean = if (!TextUtils.isEmpty(msgBean.customData)){
            try {
                Gson().fromJson<IMCustomDataBean<IMCustomEvent>>(msgBean.customData, object : TypeToken<IMCustomDataBean<IMCustomEvent>>() {}.type)
            }catch (e: Exception){
                null
            }
        }else {
            null
        }
        // contains is a substring test, so an anotherIMID of "12" also matches a conversation ID
        // holding "123"; with no eventIds, nothing passes.
        if (bean != null && eventIds.contains(bean.eventId) && msgBean.conversationID.contains(anotherIMID)){
            handleReceiveIMMsg(bean.eventId, msgBean)
        }
    }

    override fun onReceiveReadReceipts(msgIds: MutableList<String>) {
        // 不处理
    }
}
