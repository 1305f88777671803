/*
 * Loads the followed-space topic feed one page at a time using a scroll cursor, and passes each
 * page to the view. getData sends the request. Its callback saves the returned cursor and items,
 * then chooses the empty-state, refresh or append call on the view. When the request completes,
 * the view is told to end its refresh or load-more state.
 */
package cc.velnomex.ky.mvp.ui.activity.community.presenter

import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.community.bean.FollowTopicDetailBean
import cc.velnomex.ky.mvp.ui.activity.community.iview.IKYCommunityFollowView

import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.widget.dialog.DialogLoading
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.kotlin.net.HttpConfig
import com.kotlin.net.callback.HttpCallBack

import java.util.ArrayList

class KYCommunityFollowSpacePre(var load: DialogLoading? = null, var reLayout: MRefreshLayout?) : BPresenter<IKYCommunityFollowView>() {


    var topicList: ArrayList<TopicDetailItemBean>? = null
    /**
     * Cursor for the next page. An empty value asks for the first page, and each parsed result
     * replaces it with that response's scroll_id.
     */
    var scrollId = ""

    fun getData(isRefresh: Boolean, showLoading: Boolean) {
        // A refresh drops the cursor so the request starts again from the first page.
        if (isRefresh) {
            scrollId = ""
        }

        KYCommunityApi.HttpHomeApi.FollowSpaceListImpl(scrollId)
            .requestBindActivity(object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {

                override fun onRequestSuccess(result: String?) {
                    result?.let {next->
                        val bean = GsonUtils.getInstance().gson()
                            .fromJson(next, FollowTopicDetailBean::class.java)
                        // An exception while reading the result or calling the view is printed,
                        // and that page is dropped.
                        try {
                            val result = bean?.result
                            result?.let {
                                scrollId = "${it.scroll_id}"
                                topicList = it.items
                                // An empty refresh shows the empty state and clears the cursor. An
                                // empty load-more page changes nothing on screen but still keeps
                                // the returned cursor.
                                if (CollectionUtil.isEmpty(topicList)) {
                                    if (isRefresh) {
                                        scrollId = ""
                                        pre.get()?.nullData()
                                    }
                                } else {
                                    if (isRefresh) {
                                        pre.get()?.refreshAdapterUI(topicList)
                                    } else {
                                        pre.get()?.moreAdapterUI(topicList)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Runs after the base handling and lets the view stop its refresh or load-more
                // indicator once the request completes.
                override fun completeRequest(e: Throwable?) {
                    super.completeRequest(e)
                    pre.get()?.finishRefreshMore()
                }
            }, act)
    }
}
