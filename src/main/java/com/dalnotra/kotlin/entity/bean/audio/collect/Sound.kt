package com.dalnotra.kotlin.entity.bean.audio.collect

/**
 *      des  : 我收藏的==子项
 */
data class Sound(
    val category_id: String,
    val created_at: String,
    val id: String,
    val image: String,
    val status: Int,
    val title: String,
    val updated_at: String,
    val url: String,
    val volume: Int,
    val image_white : String
)
