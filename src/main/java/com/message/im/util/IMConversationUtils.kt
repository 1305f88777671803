/*
 * Maps SDK conversations into ItemConversationBean items, converting each conversation's last
 * message through IMMsgConvert.convertToMsgBean.
 */
package com.message.im.util

import com.message.im.bean.ItemConversationBean
import com.tencent.imsdk.v2.V2TIMConversation

object IMConversationUtils {

    /**
     * lastMsgBean stays null when there is no last message. Otherwise it is converted without an
     * image path, so the image element's own path is used.
     */
    private fun convertToItemConversation(item: V2TIMConversation): ItemConversationBean {
        return ItemConversationBean(
            userId = item.userID,
            lastMsgBean = item.lastMessage?.run { IMMsgConvert.convertToMsgBean(item.lastMessage) },
            isPinned = item.isPinned,
            showName = item.showName,
            unreadCount = item.unreadCount,
            conversationId = item.conversationID,
            conversationImgUrl = item.faceUrl
        )
    }
    fun convertToItemConversationList(conversationList: List<V2TIMConversation>): List<ItemConversationBean> {
        // Output keeps input order and size, and an empty input yields an empty list.
        val convertedList = ArrayList<ItemConversationBean>()
        for (conversation in conversationList) {
            convertedList.add(convertToItemConversation(conversation))
        }
        return convertedList
    }

}
