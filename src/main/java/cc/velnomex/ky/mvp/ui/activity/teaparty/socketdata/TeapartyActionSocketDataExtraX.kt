/*
 * Has the same two fields as TeapartyActionSocketDataExtra but is a separate type, so the two
 * never compare equal.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class TeapartyActionSocketDataExtraX(
    val nickname: String,
    val user_id: Long
)
