package com.garrilor.mvp.kotlin.http.net

/**
 * Code and message of a failed server answer, read by ErrorHandler.
 */
interface IApiException {
    val msg: String

    fun getResultCode(): Int
}
