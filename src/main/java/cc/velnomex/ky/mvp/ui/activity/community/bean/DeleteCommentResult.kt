/*
 * Wraps a single deleted flag in a data class.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class DeleteCommentResult(
    val deleted: Boolean
)
