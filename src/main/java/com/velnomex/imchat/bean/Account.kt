/*
 * Immutable holder of an account's identity, live status, room and products.
 */
package com.velnomex.imchat.bean

data class Account(
    val askAuth: List<String>,
    val avatar: String,
    val id: String,
    val isTalent: Boolean,
    val liveStatus: Int,
    val name: String,
    val product: List<Product>,
    val roomId: String
)
