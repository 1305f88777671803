/*
 * Live-room card item, a MultiItem rendered by TalentChatListAdapter's ChatLiving branch. Every
 * field defaults to null.
 */
package com.live.chat.bean

import com.dalnotra.kotlin.commom.MultiItem

data class ChatLiving(
    val background: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val title: String? = null,
    val onlineCount: Int? = null,
    val roomId: String? = null,
    val talentId: String? = null,
) : MultiItem
