/*
 * Callbacks through which the space-creation presenter hands parsed server responses back to the
 * screen.
 */
package cc.velnomex.ky.mvp.ui.activity.spacecreate.iview

import cc.velnomex.ky.mvp.ui.activity.spacecreate.bean.SpaceTypeBean

interface ISpacecreateView {


    /**
     * 空间类型回调
     */
    fun onSpaceTypeResponsed(fromJson: SpaceTypeBean?)

    /**
     * 创建空间回调
     */
    fun onSpaceCreatedResponsed(fromJson: Boolean)


}
