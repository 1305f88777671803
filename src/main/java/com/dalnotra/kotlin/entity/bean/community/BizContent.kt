/*
 * Holds one community content item: an Int id plus optional payloads (text data, Dp, topic, vote
 * option, exam, meditation lesson, course, party); only sound_group has no default and cannot be
 * null.
 */
package com.dalnotra.kotlin.entity.bean.community

import com.dalnotra.kotlin.commom.bean.VoteBean

data class BizContent(
    val id: Int,
    var data: String? = null,
    var dp: Dp? = null,
    var topic: Topic? = null,
    var type: Int? = null,
    var vote_option: VoteBean? = null,
    val sound_group: SoundGroupBean,
    val exam: Exam? = null,
    val meditation_lesson: MeditationLesson? = null,
    val meditation_course: Course? = null,
    val party: Party? = null
)
