/*
 * Immutable holder for an image's URL and its pixel width and height.
 */
package cc.velnomex.kymeditation.tab

data class MbtiImage(
    val height: Int,
    val url: String,
    val width: Int
)
