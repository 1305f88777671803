/*
 * Callbacks a view implements to receive space-people results and refresh what it shows.
 */
package cc.velnomex.ky.mvp.ui.activity.space.view

import cc.velnomex.ky.mvp.ui.activity.space.bean.SpacePeopleBean

interface ISpacePeopleView {
    fun onSpacePeopleResponsed(fromJson: SpacePeopleBean?)
    fun notifyDataAndChange()
}
