/*
 * Holds one subject record with its title, string-typed counts and tag display list.
 */
package com.dalnotra.kotlin.entity.bean.teaparty

import com.dalnotra.kotlin.commom.bean.TagShowBean

/**
 * As a data class, equality and copy compare every listed field, including the tag list.
 */
data class Subject(
        val id:String,
        val pv:String,
        val tag_show:List<TagShowBean>,
        val title:String,
        val topic_num:String,
        val uv:String
)
