/*
 * Immutable record of one sound with its category, title, playback url, volume, status and two
 * image variants.
 */
package com.dalnotra.kotlin.entity.bean.audio

data class GroupSoundItem(
    val category_id: Int,
    val created_at: String,
    val id: Int,
    val image: String,
    val image_white: String,
    val status: Int,
    val title: String,
    val updated_at: String,
    val url: String,
    val volume: Int
)
