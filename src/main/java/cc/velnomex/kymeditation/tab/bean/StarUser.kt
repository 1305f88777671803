/*
 * Holds one starring user's avatar, nickname and Long id, as listed in Space.star_users.
 */
package cc.velnomex.kymeditation.tab.bean

data class StarUser(
    val avatar: String,
    val id: Long,
    val nickname: String
)
