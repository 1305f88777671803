/*
 * Describes one item by its texts, image strings, duration, counts and mode, status and type
 * codes.
 */
package com.dalnotra.kotlin.entity.bean.meditation

/**
 * dot_show and origin_dot_show are Float, unlike the Int and Long fields around them.
 */
data class ConfigItemData(
    val app_long_image: String,
    val bg_image: String,
    val dot_show: Float,
    val duration: Int,
    val id: Long,
    val lesson_count: Long,
    val long_image: String,
    val mode: Int,
    val origin_dot_show: Float,
    val scene: Long,
    val status: Int,
    val summary: String,
    val title: String,
    val type: Int
)
