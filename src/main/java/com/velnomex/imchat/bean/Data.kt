/*
 * Groups optional Astrology, Combining and Tarot-list results; any of the three may be null, so
 * callers must check each before use.
 */
package com.velnomex.imchat.bean

import com.velnomex.imchat.imbean.Combining
import com.velnomex.imchat.imbean.Tarot

data class Data(
    val astrology: Astrology?,
    val combining: Combining?,
    val tarot: List<Tarot>?
)
