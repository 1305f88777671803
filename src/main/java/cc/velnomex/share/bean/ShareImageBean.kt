/*
 * Generated share image reply: its URL, with a width and a height.
 */
package cc.velnomex.share.bean

data class ShareImageBean(
    val height: Int,
    val url: String,
    val width: Int
)
