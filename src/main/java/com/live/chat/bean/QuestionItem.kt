/*
 * Data holder for one question, with its asker, order, talent, pay time and an integer status.
 */
package com.live.chat.bean

data class QuestionItem(
    val aliasId: String,
    val avatar: String,
    val nickName: String,
    val orderId: String,
    val payTime: Long,
    val question: String,
    val questionStatus: Int,
    val talentId: String
)
