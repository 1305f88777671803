/*
 * Holds a Long count next to a list of ChatPopItem. The count is passed in rather than taken from
 * the list size.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean

data class PartyChatPopResult(
    val count: Long,
    val list: List<ChatPopItem>
)
