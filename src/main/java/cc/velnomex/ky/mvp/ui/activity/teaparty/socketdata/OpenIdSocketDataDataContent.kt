/*
 * Immutable data class pairing an open flag and room id with an OnlinePeopleData user, compared by
 * value.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData

data class OpenIdSocketDataDataContent(
    val is_open: Boolean,
    val room_id: Int,
    val user: OnlinePeopleData
)
