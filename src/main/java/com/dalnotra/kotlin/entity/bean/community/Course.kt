/*
 * Plain data holder for a course: Int id, duration, mode and a title.
 */
package com.dalnotra.kotlin.entity.bean.community

data class Course(
        val duration: Int,
        val id: Int,
        val mode: Int,
        val title: String
)
