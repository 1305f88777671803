/*
 * Holds exam practice stats; both finish_count and practice_count are Long.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class PracticeExam(
        val finish_count: Long,
        val latest_study_time: Int,
        val practice_count: Long
)
