/*
 * One SleepDataList entry that nests a full Lesson, with Long ids where Lesson uses String ones.
 */
package com.dalnotra.kotlin.entity.bean.audio

data class SleepInfo(
    val course_id: Long,
    val created_at: String,
    val id: Long,
    val lesson: Lesson,
    val lesson_id: Long,
    val status: Long,
    val title: String,
    val updated_at: String
)
