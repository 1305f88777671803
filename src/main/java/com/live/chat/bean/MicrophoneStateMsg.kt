/*
 * Reports a room's microphone state change, with an optional user.
 */
package com.live.chat.bean

import com.live.chat.LiveUser

data class MicrophoneStateMsg(
    val roomId: String,
    val type: Int,
    val user: LiveUser?
) {
    /**
     * Only type 1 means admin control; any other type returns false.
     */
    fun isAdminControl() = type == 1
}
