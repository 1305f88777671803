/*
 * Describes a room's mike line-up: role users that may be null, status and type codes, and
 * mikeList. The user list may be null, but mikeList must not be.
 */
package com.live.chat.bean

import com.live.chat.LiveUser

data class MikeChangeMsg(
    val roomId: String,
    val user: List<LiveUser>?,
    val mikeAdmin: LiveUser?,
    val mikeVip: LiveUser?,
    val mikeAssistant: LiveUser?,
    val privateStatus: Int,
    val type: Int,
    val mikeList: List<LiveUser>
)
