/*
 * Fetches one page of a user's fans and toggles following a user, reporting each success to the
 * view returned by pre. Both requests are bound to the host activity through act. A fans response
 * is parsed with gson into FansBean and handed over whole. A follow response instead changes the
 * passed item in place, and only then asks the view to redraw.
 */
package cc.velnomex.ky.mvp.ui.activity.my.presenter

import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.my.api.HttpFansListApiImpl
import cc.velnomex.ky.mvp.ui.activity.my.bean.FansBean
import cc.velnomex.ky.mvp.ui.activity.my.iview.IFansView

import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.commom.bean.UserBean
import com.kotlin.net.JsonResultUtils
import com.kotlin.net.callback.HttpCallBack

class FansPre : BPresenter<IFansView>() {
    /**
     * Offset counts the items already loaded, not pages. The limit defaults to 10, and the
     * activity passes 0 as user_id when it has no id.
     */
    fun requestFansList(user_id: Long = 0, offset: Int, limit: Int = 10) {
        HttpFansListApiImpl(offset, limit, user_id).requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                val fromJson = gson.fromJson(json, FansBean::class.java)
                pre?.get()?.onFansListResponed(fromJson)
            }
        }, act)
    }

    /**
     * 关注或取消关注用户
     */
    fun changeFollow(itemData: UserBean) {
        // is_stars 2 sends "star", and any other value sends "unstar". On a true result the flag
        // flips, 2 becoming 1 and anything else becoming 2, so repeated taps alternate.
        KYCommunityApi.HttpHomeApi.FollowUserImpl(
            itemData.id,
            if (itemData.is_stars == 2) "star" else "unstar"
        )
            .requestBindActivity(object : HttpCallBack() {
                override fun onRequestSuccess(json: String?) {
                    if (JsonResultUtils.parseResultBoolean(json)) {
                        itemData.is_stars = if (itemData.is_stars == 2) 1 else 2
                        pre?.get()?.notifyDataAndChange()
                    }
                }
            }, act)
    }
}
