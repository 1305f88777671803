/*
 * Immutable holder for one tarot card: id, title, img, several text readings and an Int negative.
 */
package com.velnomex.imchat.imbean

data class Tarot(
    val explain: String,
    val figure: String,
    val friend: String,
    val id: Int,
    val img: String,
    val love: String,
    val negative: Int,
    val title: String,
    val work: String
)
