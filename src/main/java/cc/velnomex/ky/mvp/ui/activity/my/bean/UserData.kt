/*
 * Holds two optional counts, either of which may be null, so callers must check before use.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class UserData(
    val serviceCount: Int?,
    val orderCount:Int?
)
