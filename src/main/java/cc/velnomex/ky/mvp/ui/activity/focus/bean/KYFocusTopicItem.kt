/*
 * Topic entry whose count, title and id are all nullable.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.bean

data class KYFocusTopicItem(
        val topic_num: Int?,
        val title: String?,
        val id: String?)
