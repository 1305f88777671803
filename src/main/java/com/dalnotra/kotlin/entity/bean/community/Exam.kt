/*
 * Immutable record of an exam's id, title, summary and two image strings, all required.
 */
package com.dalnotra.kotlin.entity.bean.community

data class Exam(
        val id: Int,
        val title: String,
        val summary: String,
        val commend_img_show: String,
        val operation_img_show: String
)
