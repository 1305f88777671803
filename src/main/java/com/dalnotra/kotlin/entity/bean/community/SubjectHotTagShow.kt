package com.dalnotra.kotlin.entity.bean.community

/** 话题  标签展示
 */
data class SubjectHotTagShow(
        val color: String,
        val font: String,
        val tag: Int,
        val value: String,
        val word_color: String
)
