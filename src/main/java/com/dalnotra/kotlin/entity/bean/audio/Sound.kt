/*
 * Sound record with all-nullable fields, where only created_at, updated_at and status have
 * defaults, so id, image, title, url and image_white must be passed.
 */
package com.dalnotra.kotlin.entity.bean.audio

data class Sound(
    val created_at: String? = "",
    val updated_at: String? = "",
    val status: Int? = -1,
    val id: String?,
    val image: String?,
    val title: String?,
    val url: String?,
    val image_white: String?
)
