/*
 * Aggregates counters, a background image and nested sections; the exam, meditation, mood, plan
 * type and SKU sections may be null, and the others may not.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class Home(
    val bg_image: String,
    val consult_count: Int,
    val exam: Exam?,
    val exam_count: Int,
    val meditation: Meditation?,
    val mood_data: MoodData?,
    val plan: Plan,
    val plan_days: Int,
    val plan_finish_count: Int,
    val plan_seconds: Int,
    val plan_type_data: PlanTypeData?,
    val sku_data: SKUData?,
    val study_days: Int,
    val tags: List<Tag>,
    val together: Together,
    val topic_data: TopicData
)
