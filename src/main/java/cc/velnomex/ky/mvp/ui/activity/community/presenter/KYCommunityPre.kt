/*
 * Loads the community page's label navigation entries and passes them to the view's addNav.
 */
package cc.velnomex.ky.mvp.ui.activity.community.presenter

import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.community.bean.LabelNavigationBean
import cc.velnomex.ky.mvp.ui.activity.community.iview.IKYCommunityView

import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.utils.GsonUtils
import com.kotlin.net.callback.HttpCallBack

class KYCommunityPre: BPresenter<IKYCommunityView>() {

    /**
     * Uses request, not the requestBindActivity call used by the hot-topic presenter.
     */
    fun myLabel(){
        KYCommunityApi.HttpHomeApi.LabelNavigationImpl().request(
                object : HttpCallBack(null)
                {
                    override fun onRequestSuccess(json: String?) {
                        var labelNavigationBean = GsonUtils.getInstance().gson().fromJson(json, LabelNavigationBean::class.java)
                        // If the JSON is null, Gson returns null and the view is not called.
                        labelNavigationBean?.run {
                            var navList = this.result.nav_data
                            pre?.get()?.addNav(navList)
                        }
                    }
                }
        )
    }
}
