/*
 * Holds one title string as a MultiItem whose item type is always CHAT_TITLE.
 */
package com.live.chat.bean

import com.dalnotra.kotlin.commom.MultiItem

data class ChatTitle(
    val title: String
):MultiItem {
    override fun getItemType(): Int {
        return CHAT_TITLE
    }

}
