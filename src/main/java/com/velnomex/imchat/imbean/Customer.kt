/*
 * Immutable customer record with avatar, name, nickname and relation, all non-null strings.
 */
package com.velnomex.imchat.imbean

data class Customer(
    val avatar: String,
    val name: String,
    val nickName: String,
    val relation: String
)
