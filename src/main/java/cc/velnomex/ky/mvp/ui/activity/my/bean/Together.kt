/*
 * Holds three integer counters as one immutable value with generated equality.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class Together(
    val article_follow_count: Int,
    val article_zan_count: Int,
    val category_follow_count: Int
)
