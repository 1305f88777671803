/*
 * Holds one category's display fields and its sort order.
 */
package cc.velnomex.kymeditation.tab.bean

data class Category(
    val icon: String,
    val id: String,
    val name: String,
    val sort: Int,
    val type: String
)
