/*
 * Loads the followed-user topic feed one page at a time using a scroll cursor, as the
 * followed-space presenter does. It also keeps every shown item in shownList. After each
 * successful response, getData checks isFollow, which is derived from the cursor, and may call
 * getUserRecommend. On a refresh, getUserRecommend fetches recommended users, wraps them in one
 * card item and inserts it into shownList. It then pushes a copy of the whole list to the view.
 * The order matters because shownList must already hold the refreshed page when the card is
 * placed.
 */
package cc.velnomex.ky.mvp.ui.activity.community.presenter

import android.text.TextUtils

import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.community.bean.FollowTopicDetailBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.UserRecommendBean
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

class KYCommunityFollowUserPre(var load: DialogLoading? = null, var reLayout: MRefreshLayout?) : BPresenter<IKYCommunityFollowView>() {


    /**
     * True when the last parsed result left a non-empty cursor. It keeps its previous value when a
     * response has no result.
     */
    private var isFollow = false
    var topicList: ArrayList<TopicDetailItemBean>? = null
    private var scrollNoFollowId = ""
    var scrollId = ""
    /**
     * Items currently shown, in display order. It is cleared on refresh and extended with each
     * page, so the card's position can be computed against it.
     */
    private val shownList = ArrayList<TopicDetailItemBean>()

    fun getData(isRefresh: Boolean, showLoading: Boolean) {
        if (isRefresh) {
            scrollId = ""
        }
        KYCommunityApi.HttpHomeApi.FollowUserListImpl(scrollId)
            .requestBindActivity(object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {

                override fun completeRequest(e: Throwable?) {
                    super.completeRequest(e)
                    pre.get()?.finishRefreshMore()
                }

                override fun onRequestSuccess(result:String?) {
                    result?.let { next->
                        val bean = GsonUtils.getInstance().gson().fromJson(next, FollowTopicDetailBean::class.java)
                        try {
                            val result = bean?.result
                            result?.let {
                                scrollId = "${it.scroll_id}"
                                topicList = it.items
                                if (CollectionUtil.isEmpty(topicList)) {
                                    if (isRefresh) {
                                        scrollId = ""
                                        // An empty refresh also empties shownList and the cursor,
                                        // so isFollow becomes false and no card is requested.
                                        shownList.clear()
                                        pre.get()?.nullData()
                                    }
                                } else {
                                    if (isRefresh) {
                                        shownList.clear()
                                        pre.get()?.refreshAdapterUI(topicList)
                                    } else {
                                        pre.get()?.moreAdapterUI(topicList)
                                    }
                                    // Appended after the view call so that shownList matches what
                                    // the adapter holds before any card is inserted.
                                    topicList?.let { items -> shownList.addAll(items) }
                                }
                                isFollow = !TextUtils.isEmpty(scrollId)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    //是否推荐关注
                    if (isFollow) {
                        // The check runs even when the response had no result, in which case it
                        // uses the last stored value. For a load-more call, getUserRecommend sends
                        // nothing.
                        getUserRecommend(isRefresh, false)
                    }
                }

            }, act)
    }

    /**
     * 获取用户推荐（关注用户时的推荐）
     */
    fun getUserRecommend(isRefresh: Boolean, showLoading: Boolean){
        // Only a refresh sends the recommendation request. Load-more calls return without doing
        // anything.
        if (isRefresh) {
            KYCommunityApi.HttpHomeApi.UserRecommendImpl()
                .requestBindActivity(object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {
                    override fun onRequestSuccess(result: String?) {
                        result?.let { next ->
                            val bean =  GsonUtils.getInstance().gson()
                                .fromJson(next, UserRecommendBean::class.java)
                            // Builds a single card item that carries the recommended user list and
                            // count instead of topic content.
                            val item = TopicDetailItemBean()
                            item.listType = 6
                            item.userRecommend = bean?.result?.list
                            item.userRecommendCount = bean?.result?.count
                            if (!CollectionUtil.isEmpty(shownList)) {
                                shownList.run {
                                    // Example: with 10 shown items the card goes to index 3 and
                                    // becomes the fourth row. With exactly 3 items it is appended,
                                    // which is also index 3. With 2 items it goes last, at index
                                    // 2.
                                    if (size > 3) {
                                        add(3, item)
                                    } else {
                                        add(item)
                                    }
                                }
                            } else {
                                // An empty list gets the card on its own.
                                shownList.add(item)
                            }
                            // A copy is passed so the view does not hold the same list object as
                            // shownList, which later pages keep appending to.
                            pre.get()?.refreshAdapterUI(ArrayList(shownList))
                        }
                    }
                }, act)
        }

    }

}
