/*
 * Holds one meditation course as immutable values. DataInfo collects these in its course list.
 */
package com.dalnotra.kotlin.entity.bean.meditation

/**
 * Generated equals, hashCode and copy cover all fourteen constructor fields.
 */
data class Course(
    val app_long_image: String,
    val bg_image: String,
    val duration: Int,
    val id: Long,
    val lesson_count: Int,
    val long_image: String,
    val mode: Int,
    val scene: Long,
    val status: Long,
    val summary: String,
    val title: String,
    val type: Long,
    val dot_show: Float,
    val origin_dot_show: Float
)
