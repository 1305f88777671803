/*
 * Join payload: room id, the user as OnlinePeopleData, is_user flag and all_count.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData

data class JoinSocketDataContent(
    val room_id: Int,
    val user: OnlinePeopleData,
    val is_user: Boolean,
    val all_count: Int
)
