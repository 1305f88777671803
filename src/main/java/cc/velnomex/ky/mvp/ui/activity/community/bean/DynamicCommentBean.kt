/*
 * Pairs a Result value with a status string; neither may be null.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class DynamicCommentBean(
    val result: Result,
    val status: String
)
