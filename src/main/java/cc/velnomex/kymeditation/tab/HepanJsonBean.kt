/*
 * Holds a version string and one Boolean visibility flag for each short key.
 */
package cc.velnomex.kymeditation.tab

data class HepanJsonBean(
    val showBD: Boolean,
    val showHW: Boolean,
    val showOP: Boolean,
    val showQQ: Boolean,
    val showVV: Boolean,
    val showWDJ: Boolean,
    val showXM:Boolean,
    val version: String
)
