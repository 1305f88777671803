/*
 * Pairs an is_refresh flag with a mood_count; equality compares both fields.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class MoodData(
    val is_refresh: Boolean,
    val mood_count: Int
)
