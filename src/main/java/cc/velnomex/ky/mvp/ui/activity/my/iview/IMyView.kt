/*
 * Receives the results of the profile screen's requests: home data, tool entries with the admin
 * flag passed back unchanged, practice data and user data.
 */
package cc.velnomex.ky.mvp.ui.activity.my.iview

import cc.velnomex.ky.mvp.ui.activity.my.bean.PraticeBeanResult
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserData
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeBeanResult
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeToolsBeanResult

interface IMyView {

    fun onUserHomeResponsed(result: UserHomeBeanResult?)
    fun onUserHomeToolsResponsed(result: UserHomeToolsBeanResult?, isAdmin: Boolean)

    fun onPraticeDataResponsed(result: PraticeBeanResult?)

    fun onUserDataResponsed(result: UserData?)
}
