package com.dalnotra.kotlin.entity.bean.community

/**
 * 描述：圈子空间实体类
 *   */
data class Space(/**
     * category_id : 1
     * created_at : 2018-03-20 15:37:15
     * id : 73
     * news_ids : [88666,88998]
     * notice_topic_id :
     * star_count : 5
     * status : 1
     * summary : asdasdasdasdqwqwqwqwqwqw
     * title : ///
     * topic_count : 10
     * updated_at : 2018-03-20 19:59:58
     * weight : 22
     * member_name:最新动态：动态名称
     * last_topic_time:最新动态的时间戳
     */

        var background: String? = null,
        var category_id: Int? = null,
        var created_at: String? = null,
        var head_image: String? = null,
        var id: Int? = null,
        var last_topic_time :Int? = null,
        var member_name: String? = null,
        var news_ids: List<Int>? = null,
        var notice_topic_id: Int? = null,
        var star_count: Int? = null,
        var status: Int? = null,
        var summary: String? = null,
        var title: String? = null,
        var topic_count: Int? = null,
        var updated_at: String? = null,
        var weight: Int
)
