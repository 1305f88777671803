package com.dalnotra.kotlin.entity.bean.community

/**
 * 通知 置顶数据
 */
data class TopBean(
        val category_id: Int? = null,
        val created_at: String? = null,
        val head_image: String? = null,
        val id: String? = null,
        val last_topic_time: Int? = null,
        val notice_topic_id: Int? = null,//通知置顶 id
        val star_count: Int? = null,
        val status: Int? = null,
        val summary: String? = null,
        var title: String? = null,
        val topic_count: Int? = null,
        val updated_at: String? = null,
        val weight: Int? = null,
        var unread_count: Int = 0,
        var extra: ExtraBean? = null,
        var is_star: Boolean? = false,
        var member_name: String?
)
