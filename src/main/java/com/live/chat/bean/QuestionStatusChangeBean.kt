/*
 * Wraps one QuestionStatusData with a room id; the generated equality compares both values.
 */
package com.live.chat.bean

data class QuestionStatusChangeBean(
    val data: QuestionStatusData,
    val roomId: String
)
