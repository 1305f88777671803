/*
 * Holds one chat pop entry. Every field has a default, so it can be built with no arguments.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean

data class ChatPopItem(
    val avatar: String="asdadads",
    val message: String="1111111",
    val nickname: String="dakljajdjafhi"
)
