/*
 * Holds the result payload of FollowTopicDetailBean: a count, two TopicDetailItemBean lists
 * (items, list) and a scroll_id string.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean

data class FollowTopicDetailResult(
    val count: Int,
    val items: ArrayList<TopicDetailItemBean>,
    val list: ArrayList<TopicDetailItemBean>,
    val scroll_id: String
)
