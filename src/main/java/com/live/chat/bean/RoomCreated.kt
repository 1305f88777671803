/*
 * Holds an admin id, a room id and a channel name, each nullable and defaulting to null, so any of
 * them may be omitted.
 */
package com.live.chat.bean

data class RoomCreated(
    val adminId: String? = null,
    val roomId: String? = null,
    val channelName: String? = null
)
