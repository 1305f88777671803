/*
 * Immutable conversation entry; only userId and lastMsgBean may be null.
 */
package com.message.im.bean

data class ItemConversationBean(
    val userId: String?,
    val lastMsgBean: MsgBean?,
    val isPinned: Boolean,
    val showName: String,
    val unreadCount: Int,
    val conversationId: String,
    val conversationImgUrl: String,
)
