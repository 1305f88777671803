/*
 * Describes one home tab entry: icon, title, target url and whether login is needed.
 */
package cc.velnomex.kymeditation.tab

data class HomeTabConfigBean(
    val icon: String,
    val title: String,
    val url: String,
    val needLogin: Boolean,
)
