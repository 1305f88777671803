/*
 * Pairs a Result, holding an error code and message, with a status string.
 */
package com.kotlin.net.bean

data class BaseDataBean (
    val result: Result,
    val status:String
)
