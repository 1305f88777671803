/*
 * Value holder pairing a room's nullable id with its admin, channel and type.
 */
package com.live.chat.bean

data class RoomIdBean(
    val roomId: String?,
    val adminId: String,
    val channelName: String,
    val type: String
)
