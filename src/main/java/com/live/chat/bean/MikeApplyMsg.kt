/*
 * Holds an apply request: room id, invite time and a non-null user.
 */
package com.live.chat.bean

import com.live.chat.LiveUser

data class MikeApplyMsg(
    val roomId: String,
    val inviteTime: Long,
    val user: LiveUser
)
