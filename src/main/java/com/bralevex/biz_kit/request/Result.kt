/*
 * Pairs a numeric error code with its message text.
 */
package com.bralevex.biz_kit.request

data class Result(
    val error_code: Int, val error_msg: String,
)
