/*
 * Holds plan practice stats; plan_count is Long, the other three fields are Int.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class PracticePlanMulti(
        val finish_count: Int,
        val latest_study_time: Int,
        val plan_count: Long,
        val practice_count: Int
)
