/*
 * Carries one user's departure from a room, with an optional user.
 */
package com.live.chat.bean

import com.live.chat.LiveUser

data class LeaveRoomMsg(
    val channelName: String,
    val roomId: Long,
    val roomStatus: Int,
    val isKickOut: Int,
    val user: LiveUser?
) {
    /**
     * Only an isKickOut of 1 counts as a kick; 0 or any other value returns false.
     */
    fun isKick() = isKickOut == 1
}
