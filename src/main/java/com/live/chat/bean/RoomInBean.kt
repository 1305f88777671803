/*
 * Immutable value holder for a join id, token, channel, group id and enrollment flag.
 */
package com.live.chat.bean

data class RoomInBean(
    val joinId: Int,
    val token: String,
    val channelName: String,
    val imGroupId: String,
    val isEnroll: Boolean
)
