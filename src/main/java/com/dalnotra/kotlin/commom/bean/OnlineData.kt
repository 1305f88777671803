/*
 * Pairs a month string with two required Long values, online_time and service_time.
 */
package com.dalnotra.kotlin.commom.bean

data class OnlineData(
        val month: String,
        val online_time: Long,
        val service_time: Long
)
