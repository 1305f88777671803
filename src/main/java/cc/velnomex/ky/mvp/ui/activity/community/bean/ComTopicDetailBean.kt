/*
 * Wraps the topic detail response: a status string plus its ComTopicDetailResult payload.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class ComTopicDetailBean(
        val result: ComTopicDetailResult,
        val status: String
)
