/*
 * Loads community topic lists from two paged endpoints and hands each page to the view reached
 * through pre. getData pages by a cursor the server returns, kept in scrollId and written into the
 * shared query map before each call. requestZanData pages by an offset and limit that the caller
 * supplies. In both, isRefresh decides whether a page replaces the list or is appended, and every
 * completed request ends the view's refresh or load-more state.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter

import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.community.bean.FollowTopicDetailBean
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview.IKYCommunityListView
import cc.velnomex.ky.mvp.ui.activity.my.api.HttpZanTopicListApiImpl
import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.widget.dialog.DialogLoading
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.kotlin.net.HttpConfig
import com.kotlin.net.callback.HttpCallBack

/**
 * map holds the query parameters for getData and is changed in place with the current scroll_id;
 * when it is null, getData sends nothing.
 */
class KYCommunityListPre(var load: DialogLoading? = null, var reLayout: MRefreshLayout,var map :MutableMap<String,Any>?):BPresenter<IKYCommunityListView<TopicDetailItemBean>>(){

    var topicList:ArrayList<TopicDetailItemBean>? = null

    /**
     * Empty means the first page; each getData response replaces it with that response's
     * scroll_id.
     */
    var scrollId = ""//推荐页下滑时的值

    fun getData(isRefresh:Boolean, showLoading:Boolean){
        // A refresh clears the no-more-data flag and the cursor, so the request starts again from
        // the first page.
        if (isRefresh){
            pre.get()?.loadMoreFinished(false)
            scrollId = ""
        }
        map?.let {
            it["scroll_id"] = scrollId

            // Only when showLoading is true does the callback get the current loading dialog.
            KYCommunityApi.HttpHomeApi.CommunityTopicListImpl(it).requestBindActivity(object :HttpCallBack(if(showLoading) HttpConfig.currentLoading() else null){
                override fun completeRequest(e: Throwable?) {
                    super.completeRequest(e)
                    pre.get()?.finishRefreshMore()
                }
                override fun onRequestSuccess(json: String?) {
                    json?.let {
                        val bean = GsonUtils.getInstance().gson().fromJson(json, FollowTopicDetailBean::class.java)
                        try {
                            val result = bean?.result
                            result?.let {
                                scrollId = it.scroll_id.toString()
                                topicList = it.items
                                // An empty page ends paging: on a refresh the view also shows its
                                // empty state, while on load-more the items already shown stay as
                                // they are.
                                if(!CollectionUtil.isEmpty(topicList)){
                                    if(isRefresh)
                                        pre.get()?.refreshAdapterUI(topicList!!)
                                    else
                                        pre.get()?.moreAdapterUI(topicList!!)
                                }else{
                                    if (isRefresh) pre.get()?.nullData()
                                    pre.get()?.loadMoreFinished(true)
                                }
                            }

                        }catch (e:Exception){
                            // A failure while reading the result is only printed, and the list is
                            // left unchanged.
                            e.printStackTrace()
                        }
                    }
                }
            },act)
        }
    }



    fun requestZanData(isRefresh: Boolean, showLoading:Boolean, offset: Int, limit: Int = 10){
        HttpZanTopicListApiImpl(offset, limit).requestBindActivity(object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {
            override fun completeRequest(e: Throwable?) {
                super.completeRequest(e)
                pre.get()?.finishRefreshMore()
            }

            override fun onRequestSuccess(json: String?) {
                // Each success first clears the no-more-data flag; it is set again below if this
                // page is empty.
                pre.get()?.loadMoreFinished(false)
                json?.let {
                    val bean = gson.fromJson(json, FollowTopicDetailBean::class.java)
                    try {
                        val result = bean?.result
                        result?.let {
                            if(isRefresh){
                                // Unlike getData, the list is passed on even when it is empty, so
                                // a refresh with no items still replaces what is shown.
                                pre.get()?.refreshAdapterUI(it.list)
                            }else{
                                pre.get()?.moreAdapterUI(it.list)
                            }
                            if(CollectionUtil.isEmpty(it.list)){
                                pre.get()?.loadMoreFinished(true)
                            }
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        },act)
    }
}
