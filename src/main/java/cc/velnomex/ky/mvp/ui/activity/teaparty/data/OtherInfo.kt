/*
 * Immutable holder of four counts, two Boolean flags and one more Int, compared by value.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class OtherInfo(
    val admin_count: Int,
    val all_count: Int,
    val is_change: Boolean,
    val is_submit: Boolean,
    val notice_current_show: Int,
    val partner_count: Int,
    val remain_count: Int
)
