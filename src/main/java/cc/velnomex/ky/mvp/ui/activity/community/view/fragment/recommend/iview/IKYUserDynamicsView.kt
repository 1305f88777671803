/*
 * Has the same refresh, load-more and finish callbacks as IKYCommunityCollectView, but its page
 * lists are nullable and it declares getUserPos instead of nullData.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview

import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean

import java.util.ArrayList

interface IKYUserDynamicsView {
    fun getFollowRecommend(items: ArrayList<TopicDetailItemBean>?)
    fun refreshAdapterUI()
    fun refreshAdapterUI(topicDetailItemBeans:ArrayList<TopicDetailItemBean>?)
    fun moreAdapterUI(topicDetailItemBeans: ArrayList<TopicDetailItemBean>?)
    fun finishRefreshMore()
    fun loadMoreFinished(isNoMore: Boolean)
    fun getUserPos(pos:Int)

}
