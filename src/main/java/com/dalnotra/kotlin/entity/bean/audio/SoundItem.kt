/*
 * Holds Sound's id, image, title, url and image_white as non-null values, adding an Int volume and
 * category_id.
 */
package com.dalnotra.kotlin.entity.bean.audio

data class SoundItem(
    val volume: Int,
    val id: String,
    val image: String,
    val title: String,
    val url: String,
    val image_white: String,
    val category_id: Int
)
