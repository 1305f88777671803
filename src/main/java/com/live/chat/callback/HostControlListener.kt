/*
 * Host actions on a live user: kick out, mute by status, leave, or invite to a numbered microphone
 * slot with an optional order id.
 */
package com.live.chat.callback

import com.live.chat.LiveUser

interface HostControlListener {

    fun kickOut(user: LiveUser)
    fun muteMicrophone(status: Int)
    fun leaveMicrophone(user: LiveUser)
    fun inviteMicrophone(user: LiveUser, microId: Int, orderId: String? = null)
}
