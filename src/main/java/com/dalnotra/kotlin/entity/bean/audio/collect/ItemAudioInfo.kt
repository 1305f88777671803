package com.dalnotra.kotlin.entity.bean.audio.collect

/**
 *      des  : 我收藏的父项信息
 */
data class ItemAudioInfo(
    val created_at: String,
    val id: Int,
    val sounds: List<Sound>,
    val title: String,
    val updated_at: String,
    val user_id: Long
)
