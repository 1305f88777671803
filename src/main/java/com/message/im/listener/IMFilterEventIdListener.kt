/*
 * Receive-message listener that parses each message's customData JSON as an IMCustomDataBean of
 * IMCustomEvent. It forwards the parsed eventId and the message to handleReceiveIMMsg only when
 * that eventId is among the constructor's eventIds; read receipts are ignored.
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
 * 自定义事件消息过滤监听
 */
abstract class IMFilterEventIdListener(private vararg val eventIds: Int): IMReceiveMsgListener() {

    abstract fun handleReceiveIMMsg(eventId: Int, msgBean: MsgBean)

    open fun handleReceiveHistoryMsg(msgBean: MsgBean){}


    override fun onReceiveIMMsg(msgBean: MsgBean) {
        // Empty customData, or JSON that throws while parsing, yields null, so the message is
        // dropped silently.
        val bean = if (!TextUtils.isEmpty(msgBean.customData)){
            try {
                Gson().fromJson<IMCustomDataBean<IMCustomEvent>>(msgBean.customData, object : TypeToken<IMCustomDataBean<IMCustomEvent>>() {}.type)
            }catch (e: Exception){
                null
            }
        }else {
            null
        }
        // With no eventIds passed, contains is always false and nothing is ever forwarded.
        if (bean != null && eventIds.contains(bean.eventId)){
            handleReceiveIMMsg(bean.eventId, msgBean)
        }
    }

    override fun onReceiveReadReceipts(msgIds: MutableList<String>) {
        // 不处理
    }
}
