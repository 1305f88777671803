/*
 * Immutable record of one entry, with its sender, friend, room, type, creation time and nested
 * content.
 */
package com.velnomex.kyconsult.history.bean

data class Data(
    val channel: Int,
    val content: Content,
    val create_time: Long,
    val event: Int,
    val friend_id: Long,
    val from_user_id: Long,
    val room: RoomX,
    val room_id: Int,
    val type: Int,
    val uuid: String
)
