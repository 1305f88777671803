/*
 * Drives a paged gift list and two gift actions for an IMyGiftListView. Each request is sent
 * through a GiftApi implementation, and its callback reports back to the view held by pre,
 * skipping the call if that view is null. Paging state lives in offset, which apiGetGiftList
 * resets on refresh and advances after each non-empty page. Redeeming a code and checking a gift's
 * status are only requested when LoginHelper.onCheckLogin() returns true.
 */
package cc.velnomex.ky.mvp.ui.activity.activity.presenter

import android.text.TextUtils

import cc.velnomex.ky.mvp.ui.activity.activity.api.GiftApi
import cc.velnomex.ky.mvp.ui.activity.activity.bean.MyGiftStatusBean
import cc.velnomex.ky.mvp.ui.activity.activity.iview.IMyGiftListView

import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.commom.bean.MyGiftListBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.LoginHelper
import com.dalnotra.kotlin.utils.ToastUtils
import com.kotlin.net.callback.HttpCallBack

class MyGiftListPre : BPresenter<IMyGiftListView>() {
    /**
     * Position of the next page to request, advanced in steps of 10: a non-empty refresh sets it
     * to 10, and the next non-empty load-more raises it to 20.
     */
    var offset = 0

    fun apiPostGiftSubmit(code: String) {
        if (LoginHelper.onCheckLogin())
            GiftApi.HttpGiftApi.HttpGiftSubmitImpl(code).request(object : com.kotlin.net.callback.HttpCallBack(loading) {
                override fun onRequestSuccess(json: String?) {
                    ToastUtils.showShort("兑换成功")
                    pre.get()?.giftSubmitSuccess()
                }
            })
    }

    fun apiGetGiftList(isRefresh: Boolean, showLoading: Boolean) {
        if (isRefresh) offset = 0
        // When showLoading is false, null is passed in place of loading.
        GiftApi.HttpGiftApi.HttpGiftListImpl(offset).request(object : HttpCallBack(if (showLoading) loading else null) {
            override fun onRequestSuccess(json: String?) {
                val bean = GsonUtils.getInstance().gson().fromJson(json, MyGiftListBean::class.java)
                // A null bean or null result yields a null list, which CollectionUtil.isEmpty
                // treats like an empty one.
                val list = if (null != bean && null != bean.result) bean.result.list else null
                // Runs before any branch, so the view stops its refresh or load-more state
                // whatever the page holds.
                pre.get()?.finishRefreshMore()
                if (isRefresh)
                    if (CollectionUtil.isEmpty(list))
                        pre.get()?.nullData()
                    else {
                        // Set to 10 rather than to the list size, so the next load-more always
                        // requests from position 10.
                        offset = 10
                        pre.get()?.loadRefreshUI(list)
                    }
                else
                    if (!CollectionUtil.isEmpty(list)) {
                        offset += 10
                        pre.get()?.loadMoreUI(list)
                    } else pre.get()?.loadMoreEnd()
            }

            override fun onRequestError(errorCode: Int, errorMsg: String) {
                super.onRequestError(errorCode, errorMsg)
                // offset is not changed on error, so a retry requests the same page.
                pre.get()?.finishRefreshMore()
            }
        })
    }

    fun apiGetGiftStatus(id: String, type: Int, targetId: String, hint: String) {
        if (LoginHelper.onCheckLogin())
            GiftApi.HttpTogetherApi.HttpGiftStatusImpl(id).request(object : HttpCallBack(loading) {
                override fun onRequestSuccess(json: String?) {
                    // Only a status equal to "1" counts as available; any other value shows a
                    // toast built from hint plus a fixed suffix.
                    if (TextUtils.equals(GsonUtils.getInstance().gson().fromJson(json, MyGiftStatusBean::class.java).result.status, "1"))
                        pre.get()?.giftStatusSuccess(type, targetId)
                    else
                        ToastUtils.showShort("$hint\u5df2\u4e0b\u67b6")
                }
            })
    }
}
