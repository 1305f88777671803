/*
 * One list entry with content, Long ids, an Int type code and an anonymous flag, unlike the Int
 * room ids.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class PopMessageSocketDataDataListData(
    val content: PopMessageSocketDataDataListDataContent,
    val id: Long,
    val from_user_id: Long,
    val type: Int,
    val anonymous: Boolean
)
