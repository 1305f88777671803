/*
 * Callbacks for conversation changes: the IDs of deleted conversations, a refreshed list of
 * converted conversation items, and a new total unread count.
 */
package com.message.im.listener

import com.message.im.bean.ItemConversationBean

interface IMConversationListChangeListener {
    /**
     * 删除会话
     */
    fun onConversationDeleted(conversationIDList: List<String>)

    /**
     * 会话列表变化，需要更新页面
     */
    fun onConversationListChange(convertToItemConversationList: List<ItemConversationBean>)

    fun onConversationUnReadChanged(totalUnreadCount: Long)


}
