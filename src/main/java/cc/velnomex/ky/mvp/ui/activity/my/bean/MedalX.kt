/*
 * Holds one medal's id, name, remark and two image strings, immutable.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class MedalX(
    val gray_image: String,
    val id: Int,
    val image: String,
    val name: String,
    val remark: String
)
