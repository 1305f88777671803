/*
 * Holds one topic item as a mutable data class, with the topic's own fields and also lists of
 * related beans, two ad fields and the view flags isClick and isExpand, which callers can change
 * in place. Most fields are nullable and left null until set. The four predicates at the end turn
 * integer or flag fields into booleans, so callers need no null checks of their own.
 */
package com.dalnotra.kotlin.entity.bean.community

import com.dalnotra.kotlin.commom.bean.UserBean
import com.dalnotra.kotlin.entity.bean.ad.ADBean

/**
 * Defaults vary by field: most start as null, while forward_count, praise_count, reply_count,
 * share_count and topic_type start at 0. images starts as an empty mutable list, is_pick, isClick
 * and isExpand start as false, and hotPos starts at -1. listType is nullable but still defaults to
 * 0. Being a data class, equals and copy cover every constructor field, including the view flags.
 */
data class TopicDetailItemBean(
        var biz_content: MutableList<BizContent>? = null,// biz_content
        var common_praise_count: Int? = null,// common_praise_count
        var create_time: Int? = null,// create_time
        var create_time_show: String? = null,// create_time_show
        var desc: String? = null,// desc
        var follow_sort_time: Int? = null,// follow_sort_time
        var forward_count: Int = 0,
        var group: Any? = null,// group
        var group_id: Int? = null,// group_id
        var hand_num: Int? = null,// hand_num
        var hide_json: HideJson? = null,// hide_json
        var hug_count: Int? = null,// hug_count
        var id: Int? = null,// id
        var image: String? = null,// image
        var images: List<String> = mutableListOf(),// images
        var is_anonymous: Boolean? = null,// is_anonymous
        var is_follow_subject: Boolean? = null,// is_follow_subject
        var is_plan: Int? = null,// is_plan
        var is_praise: Int? = null,// is_praise
        var is_show: Int? = null,// is_show
        var is_star: Int? = null,// is_star
        var is_top_selected: Boolean? = null,// is_top_selected
        var link_topic_id: Int? = null,// link_topic_id
        var linked_topic_count: Int? = null,// linked_topic_count
        var praise_count: Int = 0,// 点赞数
        var praise_type: Int? = null,// praise_type
        var read_count: Int? = null,// read_count
        var replied: Boolean? = null,// replied
        var reply: Reply? = null,// reply
        var reply_count: Int = 0,// reply_count
        var reply_time: Int? = null,// reply_time
        var share_count: Int = 0,// share_count
        var show_type: Int? = null,// show_type
        var space: Space? = null,// space
        var space_id: Int? = null,// space_id
        var star_count: Int? = null,// star_count
        var status: Int? = null,// status
        var subject: Subject? = null,// subject
        var subject_id: Int? = null,// subject_id
        var title: String? = null,// title
        var top: Int? = null,// top
        var is_pick: Boolean = false, // 是否是精选话题
        var topic_type: Int = 0,     // topic_type
        var touch_count: Int? = null,// touch_count
        var type: Int? = null,// type
        var user: UserBean? = null,// user
        var user_id: Long? = null,// user_id
        var week_weight: Int? = null,// week_weight
        var weight: Int? = null,// weight
        var weight_json: WeightJson? = null,// weight_json
        var listType: Int? = 0,
        var topicBean: List<SubjectHotBean>? = null,//热门合集
        var hotSpaceBean: List<MiddleBean>? = null,//今天热点
        var topSpaceBean: MutableList<TopBean>? = null,//今天精选
        var userRecommend: List<UserRecBean>? = null,//推荐用户
        var recommend_label_title: String? = null,
        var userRecommendCount: Int? = null,
        var isClick: Boolean = false,//话题分组是否一展开
        var adBean: ADBean? = null,//广告
        var isExpand: Boolean = false,//话题是否展开
        var ad: DynamicAdBean? = null,
        var hotPos: Int = -1,
        var famous_vote_result: String? = null,
        var famous_name: String? = null,
        var famous_cover_img: String? = null,
        var famous_vote_result_color: String? = null
) {
    // True only when is_praise equals exactly 1. A null value, 0 or any other number such as 2
    // gives false.
    fun isPraise(): Boolean {
        return is_praise != null && is_praise == 1
    }

    // Follows the same rule as isPraise, applied to is_star. Only 1 gives true, and null or any
    // other value gives false.
    fun isStar(): Boolean {
        return is_star != null && is_star == 1
    }

    // topic_type is non-null and defaults to 0, so a freshly built item is not news. Only the
    // value 1 returns true.
    fun isNews(): Boolean {
        return topic_type == 1
    }

    // Only top == 1 counts as pinned. A null value or any other number returns false.
    fun isTop(): Boolean {
        return top != null && top == 1
    }
}
