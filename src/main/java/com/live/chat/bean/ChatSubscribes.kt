/*
 * Groups Subscribe values into one MultiItem whose item type is always CHAT_PRENOTICES.
 */
package com.live.chat.bean

import com.dalnotra.kotlin.commom.MultiItem

data class ChatSubscribes(
    val subscribes: List<Subscribe>
):MultiItem {
    override fun getItemType(): Int {
        return CHAT_PRENOTICES
    }

}
