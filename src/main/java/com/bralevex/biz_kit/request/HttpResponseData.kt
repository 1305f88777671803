/*
 * Pairs a Result payload with the status string of a response.
 */
package com.bralevex.biz_kit.request

data class HttpResponseData(
    val result: Result,
    val status: String
)
