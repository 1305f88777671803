/*
 * Callbacks the presenter invokes with a parsed icon list or a wear outcome.
 */
package cc.velnomex.ky.mvp.ui.activity.icon.iview

import cc.velnomex.ky.mvp.ui.activity.icon.bean.IconBean

interface IIconView{

    fun onIconListGet(fromJson: IconBean?)

    fun onWearComplete(parseResultBoolean: Boolean)

}
