/*
 * Holds one topic's data in a mutable data class; every field except user is nullable with a null
 * default, so only user must be passed.
 */
package com.dalnotra.kotlin.entity.bean.community

import com.dalnotra.kotlin.commom.bean.UserBean

/**
 * Equality and hashCode compare all thirteen fields.
 */
data class Topic(
        var desc: String? = null,
        var id: Int? = null,
        var image: String? = null,
        var images: List<String>? = null,
        var read_count: Int? = null,
        var reply_count: Int? = null,
        var status: Int? = null,
        var title: String? = null,
        var topic_type: Int? = null,
        var biz_content: List<BizContent>? = null,
        var user: UserBean,
        var subject: Subject? = null,
        var is_top_selected: Boolean? = null
)
