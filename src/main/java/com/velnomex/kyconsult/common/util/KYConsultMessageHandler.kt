/*
 * Decides whether an incoming socket message rings and vibrates, and whether a foreground system
 * card is shown. Deduplication stores every handled uuid in one comma-joined per-user preference
 * string. As a result, a uuid triggers the ring only the first time it passes through
 * handleMessage.
 */
package com.velnomex.kyconsult.common.util

import android.text.TextUtils

import com.dalnotra.kotlin.account.MessagePushUtils
import com.dalnotra.kotlin.commom.bean.ConsultSocketReceiveContent
import com.dalnotra.kotlin.utils.SPUtils

/**
 * ws消息提醒与推送卡片处理
 */
object KYConsultMessageHandler {

    /**
     * 处理消息
     */
    fun handleMessage(uuid:String){
        SPUtils.getBoolean("isBackground", false)
        if(!hasDone(uuid)){
            // The flag passed in is true when the uuid parses as a Long.
            KYConsultModule.playRingAndSnake(uuid.toLongOrNull() != null)
        }
    }

    /**
     * 前台时显示系统消息卡片
     */
    fun showCard(nickname: String,avatar: String,doctorId :Int,messageType: Int) {
        // Cards are skipped while the isBackground preference is true.
        if (SPUtils.getBoolean("isBackground", false)) return

        MessagePushUtils.getInstance().showSysMessage(nickname, avatar, doctorId.toString(),messageType);
    }

    /**
     * 会话页面进行状态推送
     */
    fun showCard2(nickname: String,
                  avatar: String,
                  content: ConsultSocketReceiveContent,
                  roomId: String,
                  unReadCount: Long,
                  messageType: Int) {
        if (SPUtils.getBoolean("isBackground", false)) return

    }


    /**
     * 对接消息下发去重
     */
    fun hasDone(uuid: String): Boolean {
        val uuids = SPUtils.getStrUser("chat_push_msg")
        // Example: with "a,b" stored, the uuid "b" leaves "a,b,b" stored and returns true. With
        // nothing stored, the uuid is saved and false is returned. The uuid is appended even when
        // it is already present.
        return if (TextUtils.isEmpty(uuids)) {
            SPUtils.putStrUser("chat_push_msg", uuid)
            false
        } else {
            SPUtils.putStrUser("chat_push_msg", "$uuids,$uuid")
            uuids?.split(",")?.contains(uuid) ?: false
        }
    }



}
