/*
 * Answer that is text by default, with optional voice clips and key.
 */
package com.velnomex.imchat.bean

data class AnswerInfo(
    val isTextAnswer: Boolean = true,
    val textAnswer: String?="这是文字回答答案",
    val voiceAnswer: List<VoiceInfo>?=null,
    val appItemKey: String?
)
