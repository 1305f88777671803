/*
 * Defines what a presenter needs from a user-detail screen: the profile being viewed, its host
 * activity and a fans-display redraw.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.iview

import android.app.Activity
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean
import com.dalnotra.kotlin.commom.Refresh

interface IKYUserDetailView:Refresh {
    fun getTargetUser():UserHomeBean.ResultBean?
    fun getOwnerActivity(): Activity
    fun setFansUI()
}
