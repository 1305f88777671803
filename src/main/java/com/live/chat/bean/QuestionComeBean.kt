/*
 * Data holder pairing a user's ids, avatar and nickname with a room and a mutable list whose
 * ProductId entries may be null.
 */
package com.live.chat.bean

data class QuestionComeBean(
    val appItemKey: String,
    val avatar: String,
    val nickName: String,
    val productIds: MutableList<ProductId?>,
    val roomId: String,
    val userId: String
)
