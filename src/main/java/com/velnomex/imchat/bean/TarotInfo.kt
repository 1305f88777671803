/*
 * Holds a card's image URL and name, with isRevert defaulting to false.
 */
package com.velnomex.imchat.bean

data class TarotInfo(
    val cardUrl : String,
    val cardName : String = "这是卡片名",
    val isRevert : Boolean = false
) {}
