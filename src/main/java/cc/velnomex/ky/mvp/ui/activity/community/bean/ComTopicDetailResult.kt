/*
 * Bundles a count, an ArrayList of TopicDetailItemBean items and a scroll_id string; count is not
 * tied to items.size.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean

data class ComTopicDetailResult(val count : Int,
                                val items : ArrayList<TopicDetailItemBean>,
                                val scroll_id : String)
