/*
 * Pairs a user id with one nested Medal and its wear and deletion state.
 */
package cc.velnomex.ky.mvp.ui.activity.icon.bean

data class UserMedal(
    val created_at: String,
    val id: Int,
    val is_deleted: String,
    val is_wear: Int,
    val medal: Medal,
    val medal_id: Long,
    val updated_at: String,
    val user_id: Long
)
