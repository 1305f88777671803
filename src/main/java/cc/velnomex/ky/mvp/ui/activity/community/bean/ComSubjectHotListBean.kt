/*
 * Wraps the hot subject list response: a status string and its ComSubjectHotListResult.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class ComSubjectHotListBean(
    val result: ComSubjectHotListResult,
    val status: String
)
