/*
 * A single callback for a tap on a user, who may be null.
 */
package com.live.chat.callback

import com.live.chat.LiveUser

interface UserClickListener {

    fun onUserClick(user: LiveUser?)
}
