/*
 * Links a user to a nav entry. All four fields are nullable and default to null, so UserNavData()
 * builds an empty one.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class UserNavData(
    val id: Int? = null,
    val nav_id: Int? = null,
    val user_id: String? = null,
    val nav: NavData? = null
)
