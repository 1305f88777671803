package com.dalnotra.kotlin.entity.bean

/**
 * desc:   字段分别是内容描述和标题
 */
data class Context(
    val desc: String,
    val title: String
)
