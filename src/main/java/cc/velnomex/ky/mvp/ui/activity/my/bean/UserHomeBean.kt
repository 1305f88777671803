/*
 * Wraps a UserHomeBeanResult with a status string, and both fields are non-null.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class UserHomeBean(
    val result: UserHomeBeanResult,
    val status: String
)
