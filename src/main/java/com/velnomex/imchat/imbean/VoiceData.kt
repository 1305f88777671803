/*
 * Immutable value pair for one voice message; data class equality compares both fields.
 */
package com.velnomex.imchat.imbean

data class VoiceData(
    val duration: Int, //语音时长
    val voice: String   //语音地址
)
