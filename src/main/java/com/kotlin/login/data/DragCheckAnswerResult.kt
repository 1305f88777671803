package com.kotlin.login.data

/**
 * 拖拽验证的结果，code 为验证通过后的凭证
 */
data class DragCheckAnswerResult(
    val code: String
)
