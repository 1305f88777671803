/*
 * A tag's content with its color, both kept as strings.
 */
package cc.velnomex.kymeditation.tab

data class TagItem(
    val content: String,
    val color: String
)
