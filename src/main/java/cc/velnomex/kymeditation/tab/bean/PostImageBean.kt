/*
 * Immutable description of a posted image's url, type, width and height.
 */
package cc.velnomex.kymeditation.tab.bean

data class PostImageBean (
    val height : Int,
    val type : String,
    val url : String,
    val width : Int
)
