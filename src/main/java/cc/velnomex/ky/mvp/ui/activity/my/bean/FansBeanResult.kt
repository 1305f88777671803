/*
 * Stores count separately, and nothing ties it to the size of list.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

import com.dalnotra.kotlin.commom.bean.UserBean

data class FansBeanResult(val count: Int, val list:List<UserBean>)
