package com.dalnotra.kotlin.commom.bean

/**
 * A topic in a list: its id, title, how many people talk in it (pv) and its labels.
 */
data class TopicBean(
        val id: Long,
        val title: String?,
        val pv: Int,
        val tag_show: List<TagShowBean>?
)
