/*
 * Immutable gift record with alias id, avatar and image strings, gift name, nickname and user id.
 */
package com.live.chat.bean

data class GiftData(
    val aliasId: String,
    val avatar: String,
    val image: String,
    val name: String,
    val nickName: String,
    val userId: String
)
