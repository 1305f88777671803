package qa.model

/**
 * 语音的数据模型
 */
data class VoiceData(
    val voice:String,
    val duration: Long
)
