/*
 * Loads a space's user list and toggles follow state for single users, reporting results to the
 * attached view. Each request builds an API object and a callback, then starts it with
 * requestBindActivity on the presenter's act. The list callback parses the reply into
 * SpacePeopleBean and hands it to the view. On error it hands over null instead, so the view must
 * handle null. The follow toggle changes the given UserBean in place, and only after the server
 * confirms.
 */
package cc.velnomex.ky.mvp.ui.activity.space.presenter

import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.space.api.HttpSpacePeopleListImpl
import cc.velnomex.ky.mvp.ui.activity.space.bean.SpacePeopleBean
import cc.velnomex.ky.mvp.ui.activity.space.view.ISpacePeopleView
import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.commom.bean.UserBean
import com.kotlin.net.JsonResultUtils
import com.kotlin.net.callback.HttpCallBack

class SPeoplePresent: BPresenter<ISpacePeopleView>(){
    fun requestSpacePeopleList(spaceId:Int, offset:Int , limit:Int){
        val participateActivityImpl = HttpSpacePeopleListImpl(spaceId = spaceId, offset = offset, limit = limit)
        val back = object : HttpCallBack(null) {
            override fun onRequestSuccess(result: String?) {
                val psa =  gson.fromJson(result,SpacePeopleBean::class.java)
                pre.get()?.onSpacePeopleResponsed(psa)
            }

            override fun onRequestError(errorCode: Int, errorMsg: String) {
                super.onRequestError(errorCode, errorMsg)
                // Passing null tells the view that the load failed.
                pre.get()?.onSpacePeopleResponsed(null)
            }

        }
        participateActivityImpl.requestBindActivity(back,this.act)
    }


    fun changeFollow(itemData: UserBean) {
        // toggle the follow state: follow when not yet followed, otherwise unfollow
        val followUserImpl = KYCommunityApi.HttpHomeApi.FollowUserImpl(itemData.id,
                if(itemData.is_stars==0) "star" else "unstar")
        val callback = object : HttpCallBack() {
            override fun onRequestSuccess(result: String?) {
                val state = JsonResultUtils.parseResultBoolean(result)
                if (state) {
                    // Flips 0 to 1 and any other value to 0, in line with the star/unstar choice
                    // made when the request was built.
                    itemData.is_stars = if(itemData.is_stars==0) 1 else 0
                    pre?.get()?.notifyDataAndChange()
                }
            }

        }
        followUserImpl.requestBindActivity(callback,this.act)
    }
}
