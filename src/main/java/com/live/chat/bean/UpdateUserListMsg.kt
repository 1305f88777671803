/*
 * Carries a room ID, a count and a mutable list of live users; all fields are required.
 */
package com.live.chat.bean

import com.live.chat.LiveUser

data class UpdateUserListMsg(
    val count: Int,
    val roomId: String,
    val userList: MutableList<LiveUser>
)
