/*
 * Callbacks for a hot feed list: a refreshed or further item page, a redraw without data, empty
 * data, and the end of refreshing or loading more.
 */
package cc.velnomex.ky.mvp.ui.activity.community.iview

import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean

interface IKYCommunityHotView {

    /**
     * 完成刷新
     */
    fun finishRefreshMore()

    fun loadMoreFinished(isFinish: Boolean)

    /**
     * 更新ui
     */
    fun refreshAdapterUI(list: ArrayList<TopicDetailItemBean>?)


    fun moreAdapterUI(list: ArrayList<TopicDetailItemBean>?)

    fun refreshAdapterUI()

    fun nullData()
}
