/*
 * Payload of the user-list reply. Count arrives as a string.
 */
package cc.velnomex.ky.mvp.ui.activity.space.bean

import com.dalnotra.kotlin.commom.bean.UserBean

data class SpacePeopleResult(
    val count: String,
    val list: MutableList<UserBean>
)
