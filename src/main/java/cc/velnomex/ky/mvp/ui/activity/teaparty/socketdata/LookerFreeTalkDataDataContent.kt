/*
 * Holds an Int room id, an Int status, a full user record and that user's Long id.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData

data class LookerFreeTalkDataDataContent(
    val room_id: Int,
    val status: Int,
    val user: OnlinePeopleData,
    val user_id: Long
)
