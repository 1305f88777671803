/*
 * Pairs a room id with an OnlinePeopleData user record; as a data class, two instances are equal
 * when both fields match.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData

data class ApplyFreeTalkDataDataContent(
    val room_id: Int,
    val user: OnlinePeopleData
)
