/*
 * Immutable category record holding icon, name, type, sort value and two id strings.
 */
package com.live.chat.bean

data class ItemCategory(
    val __v: Int,
    val _id: String,
    val createdAt: String,
    val icon: String,
    val id: String,
    val isDelete: Int,
    val name: String,
    val sort: Int,
    val type: String,
    val updatedAt: String
)
