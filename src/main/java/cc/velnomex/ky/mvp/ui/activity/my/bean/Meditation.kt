/*
 * Holds meditation totals as Int values: count, days, seconds and star_count.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class Meditation(
    val count: Int,
    val days: Int,
    val seconds: Int,
    val star_count: Int
)
