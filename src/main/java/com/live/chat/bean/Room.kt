/*
 * Holds three optional lists that each default to null, so callers must handle null as well as
 * empty.
 */
package com.live.chat.bean

data class Room(
    val recommendList: MutableList<Talent>? = null,
    val subscribeList: MutableList<Subscribe>? = null,
    val categoryList: MutableList<Category>? = null
)
