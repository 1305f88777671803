/*
 * Holds the display and link fields of one card.
 */
package cc.velnomex.kymeditation.tab.bean

data class CyberCard(
    val color: String,
    val icon: String,
    val name: String,
    val title: String,
    val type: String,
    val url: String
)
