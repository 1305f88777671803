/*
 * Holds two strings, a notice text and a tip text.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class Notice(
    val notice: String,
    val tip: String
)
