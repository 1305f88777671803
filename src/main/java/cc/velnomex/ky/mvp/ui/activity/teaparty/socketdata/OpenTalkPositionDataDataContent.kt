/*
 * Holds only an open flag and an Int room id, compared by value.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class OpenTalkPositionDataDataContent(
    val is_open: Boolean,
    val room_id: Int
)
