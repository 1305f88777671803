/*
 * Carries an order's question text with two separate counts and an integer status code.
 */
package com.live.chat.bean

data class QuestionStatusData(
    val count: Int,
    val orderId: String,
    val question: String,
    val questionCount: Int,
    val status: Int
)
