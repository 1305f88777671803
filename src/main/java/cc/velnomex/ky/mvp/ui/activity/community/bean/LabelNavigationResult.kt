/*
 * Holds the result payload of LabelNavigationBean, pairing NavData entries with UserNavData
 * entries.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class LabelNavigationResult(
    val nav_data: ArrayList<NavData>,
    val user_nav_data: ArrayList<UserNavData>
)
