/*
 * Hot topic item with a numeric id, title, description and a list of image strings.
 */
package cc.velnomex.kymeditation.tab.bean

data class HotTopic(
    val desc: String,
    val id: Int,
    val images: List<String>,
    val title: String
)
