/*
 * Holds the result payload of RecommendListBean; count and items are var, so they can be
 * reassigned after creation.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean

data class RecommendListResult(
    var count: Int,
    var items: List<TopicDetailItemBean>,
    val label_title: String,
    val scroll_id: String
)
