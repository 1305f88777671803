/*
 * Groups CommentItem entries under one id, together with a count value.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class Replys(
    val count: Int,
    val id: Int,
    val items: List<CommentItem>
)
