/*
 * Groups the asking user, an optional second user, tarot cards and an answer.
 */
package com.velnomex.imchat.bean

data class QuestionInfo(
    val selfUser: RecordUserInfo,
    val questionInfoText: String? = "这个是档案描述结论",
    val anotherUser: RecordUserInfo? = null,
    val tarotInfo: List<TarotInfo>? = null,
    val answerInfo: AnswerInfo? = null
)
