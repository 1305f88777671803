/*
 * Carries whether sharing is allowed, as one boolean.
 */
package cc.velnomex.kymeditation.tab.bean

data class CheckShareBean(
    val canShare: Boolean
)
