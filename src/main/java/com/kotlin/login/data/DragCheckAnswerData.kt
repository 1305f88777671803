package com.kotlin.login.data

/**  验证返回结果 */
class DragCheckAnswerData(
    val result: DragCheckAnswerResult,
    val status: String
)
