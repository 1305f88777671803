/*
 * Callbacks a gift-list screen implements to receive redeem results, paged gift lists, empty or
 * end states, and gift status checks.
 */
package cc.velnomex.ky.mvp.ui.activity.activity.iview

import com.dalnotra.kotlin.commom.bean.MyGiftListBean

interface IMyGiftListView {
    fun giftSubmitSuccess()

    fun loadRefreshUI(bean: List<MyGiftListBean.ResultBean.ListBean>?)

    fun loadMoreUI(bean: List<MyGiftListBean.ResultBean.ListBean>?)

    fun nullData()

    fun loadMoreEnd()

    fun finishRefreshMore()

    fun giftStatusSuccess(type: Int, targetId: String)
}
