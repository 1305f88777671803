/*
 * Decides which incoming messages get a top banner and which kind. createIMTopWindow rejects group
 * messages and admin-sent ones. It then reads the app key from the cloud custom JSON and the event
 * from customData, and returns an IMChatTopWindow or null. register keeps a list of item keys
 * without duplicates.
 */
package com.message.im.window

import com.app.component.AppKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.message.im.IMManager
import com.message.im.bean.IMCustomDataBean
import com.message.im.bean.IMCustomEvent
import com.message.im.bean.MsgBean
import com.message.im.enums.IMMsgType

/**
 * 弹窗管理类，通过此类，实现自定义弹窗
 */
object IMWindowManager {

    /**
     * Insertion-ordered list that register keeps free of duplicates.
     */
    private val appItemKeys = mutableListOf<String>()

    /**
     * 注册
     */
    fun register(appItemKey: String) {
        if (!appItemKeys.contains(appItemKey)) {
            appItemKeys.add(appItemKey)
        }
    }

    /**
     * 创建插件
     */
    fun createIMTopWindow(msgBean: MsgBean): IMTopWindow? {
        //群聊不展示弹窗
        if (msgBean.isGroupMsg) {
            return null
        }
        //系统通知不展示弹窗
        if (msgBean.senderUserId == IMManager.adminSenderId) {
            return null
        }

        val customData = msgBean.parseCloudCustomJson()
        val appItemKey = customData?.appItemKey ?: ""
        val appKey = customData?.appKey
        // customData that is null, empty or fails to parse into IMCustomDataBean<IMCustomEvent>
        // yields null instead of throwing.
        val customEvent = try {
            //自定义数据转化
            if (msgBean.customData.isNullOrEmpty()) {
                null
            } else {
                Gson().fromJson<IMCustomDataBean<IMCustomEvent>>(msgBean.customData,
                    object : TypeToken<IMCustomDataBean<IMCustomEvent>>() {}.type)
            }
        } catch (e: Exception) {
            null
        }
        //yyf 的私聊消息走聊天弹窗
        if (appKey == AppKey.yyf.value) {
            if (customData!!.privateChat) {
                return IMChatTopWindow(msgBean, false)
            }
        }
        if (customEvent == null) {
            return null
        }
        // Only these event ids produce a banner, which carries the fixed notice label; every other
        // event id returns null.
        return if (customEvent.eventId == IMMsgType.sendAstrologyHepanQuestion.value
            || customEvent.eventId == IMMsgType.sendTarrotQuestion.value
            || customEvent.eventId == IMMsgType.sendAstrologyQuestion.value
            || customEvent.eventId == IMMsgType.talentArchive.value
            || customEvent.eventId == IMMsgType.replyTarrotQuestion.value
            || customEvent.eventId == IMMsgType.replyAstrologyHePanQuestion.value
            || customEvent.eventId == IMMsgType.replyAstrologyQuestion.value
            || customEvent.eventId == IMMsgType.TimeoutReply.value
            || customEvent.eventId == IMMsgType.replyPsychologyMbti.value
        )
            IMChatTopWindow(msgBean)
        else null
    }
}
