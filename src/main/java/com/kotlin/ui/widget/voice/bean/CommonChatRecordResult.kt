package com.kotlin.ui.widget.voice.bean

/**
 * 录音结束后返回的结果
 */
data class CommonChatRecordResult(
        val filePath: String,
        val duration: Long
)
