/*
 * Invite payload: room id, ask token, end time and invalid flag.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class InviteUserFreeTalkDataDataContent(
    val ask_token: String,
    val end_time: Int,
    val invalid: Boolean,
    val room_id: Int
)
