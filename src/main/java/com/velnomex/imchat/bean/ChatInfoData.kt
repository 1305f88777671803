/*
 * Immutable chat payload holding the answer, its tarot analysis, the layout and a list of card
 * strings, plus a Long time; only question may be null.
 */
package com.velnomex.imchat.bean

data class ChatInfoData(
    val answerTarotAnalysis: String,
    val answer: String,
    val tarotInfo: List<String>,
    val tarotLayout: String,
    val time: Long,
    val question: String?,
)
