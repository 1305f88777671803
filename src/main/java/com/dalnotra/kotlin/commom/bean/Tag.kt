/*
 * Holds a tag as an integer id paired with its title text.
 */
package com.dalnotra.kotlin.commom.bean

data class Tag(
    val id: Int,
    val title: String
)
