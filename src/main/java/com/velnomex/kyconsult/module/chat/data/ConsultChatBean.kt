/*
 * Holds the state of one private-chat message: content, direction, read and playback flags, and
 * pending edits.
 */
package com.velnomex.kyconsult.module.chat.data

import com.velnomex.kyconsult.common.data.ConsultSendType
import com.velnomex.kyconsult.common.data.EventData

/**
 * 私聊数据体。
 */
class ConsultChatBean {
    var isPlaying = false
    var isPlayed = false

    /**
     * 语音专用，读取时长
     */
    var voiceDuration = 0

    var roomId : Long = 0
    var friendId : Long = 0

    /**
     * 发起首字时间。
     */
    var time: Long = 0
    /**
     * 0:发来消息，用户消息，1:本人消息
     */
    var direction = 0
    var sendType = ConsultSendType.SEND
    /**
     * This stores the Int code from ChatMessageType rather than the enum, and defaults to text
     * (0).
     */
    var messageType = ChatMessageType.Text.value
    var text = ""
    var imagePath = ""
    var voiceUrl = ""
    var extra: Any? = null
    var keyword = ""//关键词(敏感词汇)

    /**
     * 唯一值
     */
    var uuid = ""

    /**
     * 用户发送消息时，所归属的用户。
     */
    var fromUserId = ""

    var nickname = ""

    /**
     * 消息已读
     */
    var isRead = false
    var eventData : EventData? = null

    /**
     * 标识此消息是否要修改
     * 1:newText,未发送到服务器
     * 2:通知服务器修改
     */
    var changeType = -1
    var changedText = ""

}
