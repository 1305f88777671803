/*
 * Immutable per-user record in which the ban-related fields are Strings, while id and identity are
 * Long values.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class ExchangeMsgInfoUser(
    val admin_ban: String,
    val avatar: String,
    val ban: String,
    val cur_global_ban_status: String,
    val id: Long,
    val identity: Long,
    val is_public: Boolean,
    val nickname: String
)
