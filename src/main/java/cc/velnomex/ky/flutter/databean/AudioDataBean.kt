/*
 * Immutable record grouping a list of Sound entries with metadata.
 */
package cc.velnomex.ky.flutter.databean

data class AudioDataBean(
    val created_at: String = "",
    val desc: String,
    val id: Int,
    val name: String,
    val nickname: String,
    val sounds: List<Sound>,
    val status: Int = -1,
    val updated_at: String = "",
    val userId: String,
    val weight: Int
)
