/*
 * Wraps a single JSON value held as a plain, unparsed string.
 */
package com.kotlin.net.bean

data class HePanBean(
    val jsonValue: String
)
