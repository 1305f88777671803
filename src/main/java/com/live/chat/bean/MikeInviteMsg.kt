/*
 * Holds a room invite: roomId, identity and type codes, and cutedownSeconds as whole seconds.
 */
package com.live.chat.bean

data class MikeInviteMsg(
    val roomId: String,
    val identity: Int,
    val type: Int,
    val cutedownSeconds: Int
)
