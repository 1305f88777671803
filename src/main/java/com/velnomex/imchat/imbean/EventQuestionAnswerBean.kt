/*
 * Holds one question-answer order event with non-null ids, text and Data, Long end and paid times,
 * and nullable answer and MBTI info.
 */
package com.velnomex.imchat.imbean

data class EventQuestionAnswerBean(
    val aliasId: String,
    val appItemKey: String,
    val content: String,
    val data: Data,
    val endTime: Long,
    val orderId: String,
    val paidTime: Long,
    val title: String,
    val answer: Answer?,
    val mbtiInfo: MbtiInfo?
)
