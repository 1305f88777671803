/*
 * Starts a private chat from two nullable user lists: users to chat with and users not to.
 */
package com.live.chat.callback

import com.live.chat.LiveUser

interface PrivateChatListener {

    fun onStartPrivateChat(chatUsers: List<LiveUser>?,notChatUsers: List<LiveUser>?)
}
