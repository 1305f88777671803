/*
 * Holds an avatar string and a nickname. It has the same shape as OnlinePartner but is a separate
 * type, so the two are never equal.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean

data class Partner(
    val avatar: String,
    val nickname: String
)
