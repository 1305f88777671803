/*
 * Every field is nullable and defaults to null, so a Category can be built with no arguments.
 */
package com.live.chat.bean

data class Category(
    val id: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val sort: Int? = null,
    val type: String? = null,
)
