/*
 * Immutable per-user entry for the position list; unlike ExchangeMsgInfoUser, its ban fields are
 * Long and identity is an Int.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class FreeTalkPositionListDataResult(
    val admin_global_ban: Long,
    val avatar: String,
    val ban: Long,
    val id: Long,
    val identity: Int,
    val is_public: Boolean,
    val nickname: String,
    val number: Long,
    val to_partner_status: Int,
    val user_status: Long
)
