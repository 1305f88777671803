/*
 * Minimal record pairing a string id and title with an integer type.
 */
package com.dalnotra.kotlin.entity.bean.audio

data class Item(
    val id: String,
    val title: String,
    val type: Int
)
