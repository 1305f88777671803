/*
 * Generic envelope that pairs a protocol name and version with a Data payload.
 */
package com.velnomex.lib_base.socket

data class BaseSocketData<T>(
    val data: Data<T>,
    val protocol: String,
    val version: Int
)
