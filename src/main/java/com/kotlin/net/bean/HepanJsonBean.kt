/*
 * Holds seven Boolean show flags alongside a version string.
 */
package com.kotlin.net.bean

data class HepanJsonBean(
    val showBD: Boolean,
    val showHW: Boolean,
    val showOP: Boolean,
    val showQQ: Boolean,
    val showVV: Boolean,
    val showWDJ: Boolean,
    val showXM: Boolean,
    val version: String
)
