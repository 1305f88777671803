/*
 * Holds one boolean flag as an immutable value with generated equals and copy.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class TopicData(
    val has_diary: Boolean,
)
