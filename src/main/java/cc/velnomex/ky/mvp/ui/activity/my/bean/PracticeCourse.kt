/*
 * Holds course practice stats; finish_count is Long, the other two fields are Int.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class PracticeCourse(
        val finish_count: Long,
        val latest_study_time: Int,
        val practice_count: Int
)
