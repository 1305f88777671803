/*
 * Holds order and answer identifiers; endTime is a String here, unlike EventQuestionAnswerBean's
 * Long.
 */
package com.velnomex.imchat.imbean

data class Event_5010_Bean(
    val answerType: String,
    val appItemKey: String,
    val endTime: String,
    val orderId: String,
    val userAliasId: String
)
