/*
 * Wraps a PraticeBeanResult with a status string, and neither field can be null.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class PraticeBean(
    val result: PraticeBeanResult,
    val status: String
)
