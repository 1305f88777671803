/*
 * Groups a list of PopMessageSocketDataDataListData entries under one Int room id.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class PopMessageSocketDataData(
    val list: List<PopMessageSocketDataDataListData>,
    val room_id: Int
)
