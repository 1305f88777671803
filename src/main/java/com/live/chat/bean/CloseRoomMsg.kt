/*
 * Immutable room-close record holding a channel name, room id, status code and countdown in
 * seconds.
 */
package com.live.chat.bean

data class CloseRoomMsg(
    val channel_name: String,
    val room_id: Long,
    val room_status: Int,
    val countdown_seconds: Long
)
