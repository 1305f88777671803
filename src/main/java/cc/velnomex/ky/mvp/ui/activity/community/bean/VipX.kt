/*
 * Immutable value holding a VIP's icon, numeric level, level display text, summary and title.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class VipX(
    val icon: String,
    val level: Int,
    val level_show: String,
    val summary: String,
    val title: String
)
