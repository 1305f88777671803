/*
 * Has the same field names and types as ApplyFreeTalkDataData, including the Long sender id, but
 * its content is a CancelLeaveDataDataContent.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class CancelLeaveDataData(
    val channel: Int,
    val content: CancelLeaveDataDataContent,
    val event: Int,
    val from_user_id: Long,
    val uuid: String
)
