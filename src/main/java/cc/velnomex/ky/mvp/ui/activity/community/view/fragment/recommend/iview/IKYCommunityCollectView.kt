/*
 * Declares the view callbacks that KYCommunityCollectPre drives: refreshAdapterUI receives a first
 * page, moreAdapterUI receives later pages, and finishRefreshMore runs after each request ends.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview

import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean

import java.util.ArrayList

interface IKYCommunityCollectView {
    fun getFollowRecommend(items: ArrayList<TopicDetailItemBean>?)
    fun refreshAdapterUI()
    fun refreshAdapterUI(topicDetailItemBeans:ArrayList<TopicDetailItemBean>)
    fun moreAdapterUI(topicDetailItemBeans: ArrayList<TopicDetailItemBean>)
    fun finishRefreshMore()
    fun loadMoreFinished(isNoMore: Boolean)
    fun nullData()
}
