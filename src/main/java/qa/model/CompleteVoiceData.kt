/*
 * Records a voice file's path with its duration as a Long.
 */
package qa.model

data class CompleteVoiceData(
    val filePath: String,
    val duration: Long
)
