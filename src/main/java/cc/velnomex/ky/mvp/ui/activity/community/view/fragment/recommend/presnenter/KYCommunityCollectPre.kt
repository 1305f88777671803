/*
 * Loads the DynamicCollectImpl list page by page and hands each page to the attached
 * IKYCommunityCollectView. getData clears offset on refresh and requests from the current offset.
 * A parsed response advances offset and sends the items to refreshAdapterUI or moreAdapterUI.
 * finishRefreshMore runs in completeRequest.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter

import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.community.bean.FollowTopicDetailBean
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview.IKYCommunityCollectView

import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.widget.dialog.DialogLoading
import com.kotlin.net.HttpConfig
import com.kotlin.net.callback.HttpCallBack

class KYCommunityCollectPre(var load: DialogLoading? = null) : BPresenter<IKYCommunityCollectView>(){
    /**
     * Paging cursor sent with each request. getData with isRefresh resets it to 0, and each parsed
     * response adds 10.
     */
    var offset = 0


    fun getData(isRefresh: Boolean, showLoad: Boolean) {
        if (isRefresh) {
            offset = 0
        }
        KYCommunityApi.HttpHomeApi.DynamicCollectImpl(offset).requestBindActivity(object:
            HttpCallBack(if (showLoad) HttpConfig.currentLoading() else null)
        {

            override fun onRequestSuccess(json: String?) {
                json?.let{
                    val  bean =
                            GsonUtils.getInstance().gson().fromJson(it, FollowTopicDetailBean::class.java)
                    try {
                        val list = bean.result
                        // Adds a fixed 10 whatever the item count, so a refresh followed by two
                        // load-mores requests offsets 0, 10 and 20. Parse errors thrown before
                        // this line leave offset unchanged.
                        offset += 10
                        val its = list.items
                        if (isRefresh) {
                            pre.get()?.refreshAdapterUI(its)
                        } else {
                            pre.get()?.moreAdapterUI(its)

                        }
                    }catch ( e: Exception){
                        e.printStackTrace()
                    }

                }
            }

            // The safe call skips finishRefreshMore when pre.get() returns null, that is, when no
            // view is attached.
            override fun completeRequest(e: Throwable?) {
                super.completeRequest(e)
                pre.get()?.finishRefreshMore()
            }
        }, act)

    }


}
