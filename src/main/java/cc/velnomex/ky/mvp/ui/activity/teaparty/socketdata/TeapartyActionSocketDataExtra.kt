/*
 * Immutable pair of a nickname and a Long user id.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class TeapartyActionSocketDataExtra(
    val nickname: String,
    val user_id: Long
)
