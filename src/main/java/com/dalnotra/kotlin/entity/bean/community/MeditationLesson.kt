/*
 * Immutable lesson record with a background image, a Course, duration, id and title, all required.
 */
package com.dalnotra.kotlin.entity.bean.community

data class MeditationLesson(
        val bg_image: String,
        val course: Course,
        val duration: Int,
        val id: Int,
        val title: String
)
