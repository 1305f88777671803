/*
 * Holds plan totals of count, days and seconds, like Meditation without star_count.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class Plan(
    val count: Int,
    val days: Int,
    val seconds: Int
)
