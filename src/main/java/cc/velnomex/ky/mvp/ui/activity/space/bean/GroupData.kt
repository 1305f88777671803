/*
 * Holds a user list together with an admin flag.
 */
package cc.velnomex.ky.mvp.ui.activity.space.bean

import com.dalnotra.kotlin.commom.bean.UserBean

data class GroupData(
    val isAdmin: Boolean,
    val list: MutableList<UserBean>
)
