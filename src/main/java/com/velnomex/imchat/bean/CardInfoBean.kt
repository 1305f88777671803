/*
 * Immutable card record with a string id, name and description, plus an integer wei; every field
 * is required and non-null.
 */
package com.velnomex.imchat.bean

data class CardInfoBean(
    val desc: String,
    val id: String,
    val name: String,
    val wei: Int
)
