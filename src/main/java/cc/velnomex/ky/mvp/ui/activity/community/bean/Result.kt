/*
 * Pairs a count with a list of CommentItem entries and has no logic.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class Result(
    val count: Int,
    val items: List<CommentItem>
)
