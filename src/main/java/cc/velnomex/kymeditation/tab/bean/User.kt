/*
 * Author fields shown on a topic row: avatar, name and identity tags.
 */
package cc.velnomex.kymeditation.tab.bean

data class User(
    val avatar: String,
    val identityTags: List<String>,
    val nickname: String
)
