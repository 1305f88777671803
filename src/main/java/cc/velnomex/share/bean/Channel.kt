/*
 * Holds one share channel: its type, title and content, plus the h5 and xcx URLs and images.
 */
package cc.velnomex.share.bean

data class Channel(
    val content: String,
    val h5ImageUrl: String,
    val h5Url: String,
    val title: String,
    val type: String,
    val xcxImageUrl: String,
    val xcxUrl: String
)
