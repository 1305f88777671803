/*
 * Pairs a date string with a list of integer days. Neither field has a default.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean

data class DateResult(
    val date: String,
    val days: List<Int>
)
