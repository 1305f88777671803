/*
 * Pairs a mutable list of QuestionItem with a separate total, which is passed in and not taken
 * from the list size.
 */
package com.live.chat.bean

data class QuestionItemBean(
    val list: MutableList<QuestionItem>,
    val total: Int
)
