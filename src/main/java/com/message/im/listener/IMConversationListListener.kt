/*
 * Receives one page of converted conversations, possibly null, plus the sequence for the next
 * page.
 */
package com.message.im.listener

import com.message.im.bean.ItemConversationBean

interface IMConversationListListener {

    fun onGetConversationList(convertToItemConversationList: List<ItemConversationBean>?, nextSeq: Long)

}
