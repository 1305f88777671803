/*
 * Holds one page of followed users: a total count and that page's users, both nullable.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.bean

import com.dalnotra.kotlin.commom.bean.UserBean

data class KYFocusUserResultBean(
    val count: Int?,
    val list: List<UserBean>?,
)
