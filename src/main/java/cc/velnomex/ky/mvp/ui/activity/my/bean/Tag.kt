/*
 * Pairs an integer id with a title, and generated equality compares both fields.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class Tag(
    val id: Int,
    val title: String
)
