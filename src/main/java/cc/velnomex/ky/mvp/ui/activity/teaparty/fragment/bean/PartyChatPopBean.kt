/*
 * Wraps a PartyChatPopResult together with a status string.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean

data class PartyChatPopBean(
    val result: PartyChatPopResult,
    val status: String
)
