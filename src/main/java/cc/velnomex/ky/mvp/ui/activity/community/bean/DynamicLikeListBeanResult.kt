/*
 * Holds a count and a UserBean list; nothing here keeps count equal to list size.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

import com.dalnotra.kotlin.commom.bean.UserBean

data class DynamicLikeListBeanResult(
    val count: Int,
    val list: List<UserBean>
)
