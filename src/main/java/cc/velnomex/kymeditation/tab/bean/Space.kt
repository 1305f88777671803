/*
 * Immutable value holder for one space record, with equality, copy and toString generated over all
 * twenty-one properties.
 */
package cc.velnomex.kymeditation.tab.bean

/**
 * Every property is non-null with no default, so each value, including the nested Extra and
 * StarUser list, must be supplied.
 */
data class Space(
    val background: String,
    val bg_img: String,
    val category_id: Int,
    val created_at: String,
    val extra: Extra,
    val head_image: String,
    val id: Int,
    val last_topic_time: Int,
    val member_name: String,
    val news_ids: String,
    val notice_topic_id: Int,
    val star_color: String,
    val star_count: Int,
    val star_users: List<StarUser>,
    val status: Int,
    val summary: String,
    val title: String,
    val top_selected_topic_count: Int,
    val topic_count: Int,
    val updated_at: String,
    val weight: Int
)
