/*
 * Question-and-answer pair whose getters return an empty string in place of null.
 */
package com.velnomex.kyconsult.common.data

data class ConsultDoctorQA(
    private val question: String?,
    private val answer: String?
) {
    fun getQuestion(): String = question ?: ""

    fun getAnswer(): String = answer ?: ""
}
