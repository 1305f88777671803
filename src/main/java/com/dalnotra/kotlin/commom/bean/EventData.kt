/*
 * Carries one event's payload: its chat Room, order id, status, message, sending user, comment,
 * close type, a reported flag and an untyped extra.
 */
package com.dalnotra.kotlin.commom.bean

import com.dalnotra.kotlin.websocket.bean.chat.Room

data class EventData(
        var room: Room,
        val extra: Any,
        val comment: CommentData,
        val status: Int,
        val doctor_reported: Boolean,
        var order_id: Long,
        var message: String,
        var user: EventUser,
        var close_type: Int,
)
