/*
 * Holds the counts and latest study time for single practice plans as one immutable value.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class PracticePlanSingle(
    val finish_count: Int,
    val latest_study_time: Long,
    val plan_count: Long,
    val practice_count: Int
)
