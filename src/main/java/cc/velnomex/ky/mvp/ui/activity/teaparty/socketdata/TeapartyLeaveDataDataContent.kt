/*
 * Leave details: room, leaving user_id, temporary flag, all_count and that user's
 * OnlinePeopleData.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData

data class TeapartyLeaveDataDataContent(
    val is_temporary: Boolean,
    val room_id: Int,
    val user_id: Long,
    val all_count: Int,
    val user: OnlinePeopleData,
)
