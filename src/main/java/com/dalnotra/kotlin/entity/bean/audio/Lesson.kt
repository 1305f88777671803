/*
 * Holds one audio lesson's fields, all non-null; SleepInfo nests a full Lesson alongside its own
 * lesson_id.
 */
package com.dalnotra.kotlin.entity.bean.audio

data class Lesson(
    val background_sound: String,
    val bg_image: String,
    val course_id: String,
    val duration: Long,
    val id: String,
    val index: Int,
    val is_deleted: Long,
    val lrc: String,
    val play_count: String,
    val src: String,
    val summary: String,
    val title: String
)
