/*
 * Pairs a DeleteCommentResult with a status string as one value.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class DeleteCommentBean(
    val result: DeleteCommentResult,
    val status: String
)
