/*
 * One talent's profile and tags; appItemKey is optional and defaults to null.
 */
package cc.velnomex.kymeditation.tab

data class Talent(
    val avatar: String,
    val introduction: String,
    val nickname: String,
    val onlineStatus: String,
    val serviceCount: Int,
    val tags: List<TagItem>,
    val talentId: String,
    val appItemKey: String? = null
)
