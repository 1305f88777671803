/*
 * Body with an Int room id and a full user record, but no separate user id field.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData

data class NoticeHostApplyFreeTalkDataDataContent(
    val room_id: Int,
    val user: OnlinePeopleData
)
