/*
 * Immutable record of an image's id, url, name and two related image strings.
 */
package cc.velnomex.kymeditation.tab.bean

data class ImageInfo(
    val id: String,
    val url: String,
    val name: String,
    val bgImage: String,
    val barImage: String
)
