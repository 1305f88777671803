/*
 * Wraps a single boolean result from a check.
 */
package cc.velnomex.kymeditation.tab.bean

data class CheckBean(
    val result: Boolean
)
