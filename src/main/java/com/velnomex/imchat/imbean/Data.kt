/*
 * Groups astrology, combining and tarot results, any of which may be null.
 */
package com.velnomex.imchat.imbean

data class Data(
    val astrology: Astrology?,
    val combining: Combining?,
    val tarot: List<Tarot>?
)
