/*
 * Wraps any payload type T together with a numeric code, a message and a domain.
 */
package com.kotlin.login.data

data class ResponseResuit<T>(
    val code:Int,
    val message:String,
    val domain:String,
    val data:T
)
