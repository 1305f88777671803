/*
 * Holds one answer record; only content and voiceData may be null.
 */
package com.velnomex.imchat.imbean

data class Answer(
    val aliasId: String,
    val answerId: String,
    val answerTime: Long,
    val answerType: String,
    val content: String?,
    val voiceData: List<VoiceData>?
)
