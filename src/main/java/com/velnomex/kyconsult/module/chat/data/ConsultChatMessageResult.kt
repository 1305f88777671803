/*
 * Holds one page of chat messages along with the total and unread counts.
 */
package com.velnomex.kyconsult.module.chat.data

data class ConsultChatMessageResult(
    var count: Int,
    var list: List<ItemChatMessage>,
    var unread_count: Int
)
