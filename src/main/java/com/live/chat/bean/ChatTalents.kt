/*
 * Groups Talent values into one MultiItem whose item type is always CHAT_TALENTS.
 */
package com.live.chat.bean

import com.dalnotra.kotlin.commom.MultiItem

data class ChatTalents(
    val talents: List<Talent>
):MultiItem{
    override fun getItemType(): Int {
        return CHAT_TALENTS
    }
}
