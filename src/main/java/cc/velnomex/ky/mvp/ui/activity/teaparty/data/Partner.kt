/*
 * Immutable value type whose instances are equal when all three fields match.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class Partner(
    val avatar: String,
    val nickname: String,
    val user_id: Long
)
