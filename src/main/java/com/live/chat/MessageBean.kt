/*
 * Carries one chat message with its sender details and text or image content; the type is TEXT
 * unless given.
 */
package com.live.chat

import com.dalnotra.kotlin.user.UserUtils
import com.live.chat.enum_.ChatMsgType

data class MessageBean(
    val from_user_id: String,
    val avatar: String,
    val nickName: String,
    val textMessage: String,
    val imageMessage: String,
    val messageType: ChatMsgType = ChatMsgType.TEXT
) {
    /**
     * Also requires login, so no message is treated as the user's own while logged out.
     */
    fun isMsgfromSelf() = from_user_id.toString() == UserUtils.getSelfUserId() && UserUtils.isLogin()
}
