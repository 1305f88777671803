/*
 * Immutable chat record that ties an integer chat id, alias id, talent id and item key to one
 * ChatInfoData payload.
 */
package com.velnomex.imchat.bean

data class ChatInfo(
    val aliasId: String,
    val appItemKey: String,
    val chatId: Int,
    val data: ChatInfoData,
    val talentId: String
)
