/*
 * Holds an avatar string and a nickname for one online partner.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean

data class OnlinePartner(
    val avatar: String,
    val nickname: String
)
