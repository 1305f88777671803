/*
 * Kick-out payload: room id, the to_user_id Long and an OnlinePeopleData user.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData

data class KickOutTeapartyDataDataContent(
    val room_id: Int,
    val to_user_id: Long,
    val user: OnlinePeopleData
)
