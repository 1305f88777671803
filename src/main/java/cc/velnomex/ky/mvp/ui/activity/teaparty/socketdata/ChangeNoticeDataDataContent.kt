/*
 * Holds a room id, a list of ChangeNoticeDataDataContentNotice entries and a separate integer
 * notice_current_show field.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class ChangeNoticeDataDataContent(
    val notice_current_show: Int,
    val notices: List<ChangeNoticeDataDataContentNotice>,
    val room_id: Int
)
