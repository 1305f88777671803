/*
 * Layout plus card ids; generated equals compares the array by reference.
 */
package com.velnomex.imchat.bean

data class CardArrayBean(
    val cardLayout: String,
    val cardIds: Array<String>
)
