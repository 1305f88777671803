/*
 * Holds an optional url with optional Int width and height, each null by default.
 */
package com.dalnotra.kotlin.commom.bean

data class Mark(
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null
)
