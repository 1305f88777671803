/*
 * Holds one page of followed topics: a total count and that page's items, both nullable.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.bean

data class KYFocusTopicResultBean(
    val count: Int?,
    val list: List<KYFocusTopicItem>?,
)
