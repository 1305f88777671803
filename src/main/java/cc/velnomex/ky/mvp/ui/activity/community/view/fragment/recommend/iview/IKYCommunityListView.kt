/*
 * Generic list-screen contract over item type T, with refresh, load-more and finish callbacks plus
 * getUserPos; unlike the TopicDetailItemBean contracts, its lists are non-nullable.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview

import java.util.ArrayList

interface IKYCommunityListView<T> {
    fun getFollowRecommend(items: ArrayList<T>)
    fun refreshAdapterUI()
    fun refreshAdapterUI(topicDetailItemBeans:ArrayList<T>)
    fun moreAdapterUI(topicDetailItemBeans: ArrayList<T>)
    fun finishRefreshMore()
    fun loadMoreFinished(isNoMore: Boolean)
    fun nullData()
    fun getUserPos(pos:Int)
}
