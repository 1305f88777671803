/*
 * Callback through which a caller receives the OnlinePeopleData of a clicked user.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.callback

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData

interface IClickTeaPartyUser {
    fun clickUser(userData: OnlinePeopleData)
}
