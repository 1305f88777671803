/*
 * Callbacks for a follow feed list: refreshed or further item pages, the end of refresh or
 * load-more, empty data, recommended follows and a user position.
 */
package cc.velnomex.ky.mvp.ui.activity.community.iview

import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean

interface IKYCommunityFollowView {

    /**
     * 完成刷新
     */
    fun finishRefreshMore()

    fun loadMoreFinished(isFinish: Boolean)

    /**
     * 更新ui
     */
    fun refreshAdapterUI(list: ArrayList<TopicDetailItemBean>?)

    //获取推荐关注
    fun getFollowRecommend(list: ArrayList<TopicDetailItemBean>?)

    fun moreAdapterUI(list: ArrayList<TopicDetailItemBean>?)

    fun refreshAdapterUI()

    fun nullData()

    //获取当前用户位置
    fun getUserPos(pos: Int)
}
