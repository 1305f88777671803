/*
 * Plain data holder whose eight fields all arrive as strings, including timestamps and flags.
 */
package cc.velnomex.ky.mvp.ui.activity.icon.bean

data class Result(
    val created_at: String,
    val gray_image: String,
    val id: String,
    val image: String,
    val is_display: String,
    val name: String,
    val remark: String,
    val updated_at: String
)
