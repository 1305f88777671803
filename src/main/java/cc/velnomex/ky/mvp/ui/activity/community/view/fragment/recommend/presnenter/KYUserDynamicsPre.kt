/*
 * Loads a user's dynamics page by page and hands each page to the view. getData resets offset on
 * refresh, then requests the current offset for userId. On success it advances offset and sends
 * the items down either the refresh path or the append path. Set userId before the first call,
 * since each request reads it as it stands.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter

import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.community.bean.FollowTopicDetailBean
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview.IKYUserDynamicsView

import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.widget.dialog.DialogLoading
import com.kotlin.net.HttpConfig
import com.kotlin.net.callback.HttpCallBack

class KYUserDynamicsPre(var load: DialogLoading? = null) : BPresenter<IKYUserDynamicsView>() {

    /**
     * Offset for the next request. It is reset to 0 on refresh and raised by 10 after each parsed
     * page, so a refresh followed by one load-more asks for 0 and then 10.
     */
    var offset: Int = 0
    var topicList: ArrayList<TopicDetailItemBean>? = null
    var userId: String = ""



    fun getData(isRefresh: Boolean, showLoading: Boolean, onComplete: ((Boolean) -> Unit)? = null) {
        if (isRefresh) {
            pre.get()?.loadMoreFinished(false)
            offset = 0
        }


        var httpCallBack =
            object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {

                override fun onRequestSuccess(json: String?) {
                    json?.let { json ->
                        GsonUtils.getInstance().gson()
                            .fromJson(json, FollowTopicDetailBean::class.java)?.let { bean ->
                                bean.result?.let { result ->
                                    result.items?.let { items ->
                                        val refresh = isRefresh
                                        val function = onComplete

                                        // Raised by 10 even when fewer items arrive. If json,
                                        // bean, result or items is null, nothing below runs:
                                        // offset stays put and onComplete is not called.
                                        offset += 10

                                        topicList = items
                                        if (!CollectionUtil.isEmpty(topicList)) {
                                            if (refresh) {
                                                pre.get()?.refreshAdapterUI(topicList)
                                            } else {
                                                pre.get()?.moreAdapterUI(topicList)
                                            }

                                        } else {
                                            // An empty page tells the view loading is finished.
                                            // onComplete then gets true, since 0 < 10, as it does
                                            // for any short page such as one with 7 items.
                                            pre.get()?.loadMoreFinished(true)
                                        }
                                        // 不足一页时视为没有更多数据
                                        function?.invoke(items.size < 10)
                                    }
                                }
                            }
                    }
                }
            }
        KYCommunityApi.HttpHomeApi.UserDynamicImpl(offset, userId).requestBindActivity(httpCallBack,act)

    }


}
