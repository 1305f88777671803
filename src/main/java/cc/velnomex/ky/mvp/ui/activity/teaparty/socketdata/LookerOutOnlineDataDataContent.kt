/*
 * Body with only an Int room id and a Long target user id.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class LookerOutOnlineDataDataContent(
    val room_id: Int,
    val to_user_id: Long
)
