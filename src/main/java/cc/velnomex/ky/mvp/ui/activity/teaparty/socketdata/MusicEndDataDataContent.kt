/*
 * Body with a Long room id, unlike the Int room ids in the other bodies, plus a music string and a
 * Long user id.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class MusicEndDataDataContent(
    val room_id: Long,
    val music: String,
    val user_id: Long
)
