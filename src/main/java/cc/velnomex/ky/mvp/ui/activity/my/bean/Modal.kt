/*
 * Ties a MedalX to a user; user_id is Long and is_wear is Int.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class Modal(
        val id: Int,
        val is_wear: Int,
        val medal: MedalX,
        val medal_id: Int,
        val user_id: Long
)
