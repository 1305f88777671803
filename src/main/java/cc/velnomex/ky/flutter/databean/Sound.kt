/*
 * Immutable record of one sound's URL, images, volume and category.
 */
package cc.velnomex.ky.flutter.databean

data class Sound(
    val category_id: Int,
    val created_at: String = "",
    val id: Int,
    val image: String,
    val image_white: String,
    val status: Int = -1,
    val title: String,
    val updated_at: String = "",
    val url: String,
    val volume: Int,
    val name: String = "name"
)
