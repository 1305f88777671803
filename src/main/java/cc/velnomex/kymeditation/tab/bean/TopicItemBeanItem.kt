/*
 * Immutable model of a topic post with author, optional space and image URLs; it can be passed
 * where a TopicBean is expected.
 */
package cc.velnomex.kymeditation.tab.bean

data class TopicItemBeanItem(
    val create_time: Int,
    val desc: String,
    val id: Int,
    val image: String,
    val images: List<String>,
    val is_show: Int,
    val pick_time: Int,
    val space: Space?,
    val star_count: Int,
    val status: Int,
    val title: String,
    val user: User,
    val user_id: String
):TopicBean
