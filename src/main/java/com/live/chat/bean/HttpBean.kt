/*
 * Generic envelope pairing a status string with a result of any type T.
 */
package com.live.chat.bean

data class HttpBean<T>(
    val status: String,
    val result: T
)
