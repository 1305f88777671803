/*
 * Receives a parsed page of fans and asks for a list redraw.
 */
package cc.velnomex.ky.mvp.ui.activity.my.iview

import cc.velnomex.ky.mvp.ui.activity.my.bean.FansBean

interface IFansView {
    fun onFansListResponed(fromJson: FansBean?)
    fun notifyDataAndChange()

}
