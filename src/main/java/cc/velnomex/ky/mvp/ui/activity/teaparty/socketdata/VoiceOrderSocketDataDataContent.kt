/*
 * Innermost layer with integer ids, times and statuses, plus the user_ids and VoiceRecordItem
 * lists. As a data class, it compares by value.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class VoiceOrderSocketDataDataContent(
    val begin_time: Int,
    val config: Config,
    val end_time: Int,
    val id: Int,
    val left_time: Int,
    val party_id: Int,
    val records: List<VoiceRecordItem>,
    val room_id: Int,
    val status: Int,
    val user_ids: List<Long>,
    val admin_id: Long,
    val action_status: Int
)
