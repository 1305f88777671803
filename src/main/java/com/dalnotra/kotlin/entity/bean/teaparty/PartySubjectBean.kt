/*
 * Holds one subject record for a multi-item list adapter, which picks the row layout from
 * getItemType.
 */
package com.dalnotra.kotlin.entity.bean.teaparty

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PartySubjectBean(
    val create_time: String,
    val desc: String,
    val id: String,
    val image: String,
    val images: List<String>?,
    val is_show: String,
    val star_count: String,
    val status: String,
    val subject: Subject?,
    val title: String
) : MultiItemEntity {
    override fun getItemType(): Int {
        return showType
    }

    /**
     * This is declared in the body, so the data-class equals, hashCode and copy ignore it, and a
     * copy starts again at TOPIC.
     */
    var showType = TOPIC

    /**
     * These are the row type values showType may hold.
     */
    companion object {
        const val HEAD = 0
        const val INTRODUCTION = 1
        const val NOTICE = 2
        const val REFUND = 3
        const val TOPIC = 4
    }
}
