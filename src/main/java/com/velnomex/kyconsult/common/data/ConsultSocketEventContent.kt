/*
 * Holds the payload of a consult socket event, used as ConsultSocketEventData.content; every field
 * is non-nullable, and extra accepts any type.
 */
package com.velnomex.kyconsult.common.data

import com.dalnotra.kotlin.websocket.bean.chat.MessageSendCard
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendLimit

/**
 * Only is_write, is_talking, event_id and event are var, so they can change after construction.
 */
data class ConsultSocketEventContent(
    val message: String,
    val avatar: String,
    val image: String,
    val nickname: String,
    val doctor_id: Int,
    val src: String,
    val duration: Int,
    val card: MessageSendCard,
    val sendTime: Long,
    val limit: MessageSendLimit,
    val summary: String,
    val url: String,
    val uuid: String,
    val room: Room,
    var is_write:Boolean,
    var is_talking:Boolean,
    var event_id: Int,
    var event: EventData,
    val extra: Any,
    val remark_name: String,
    val doctor_user_id: String
)
