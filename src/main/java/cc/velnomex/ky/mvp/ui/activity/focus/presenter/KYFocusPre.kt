/*
 * Loads a user's followed items one page at a time for the attached view. The view's page type
 * both builds the request and parses the reply, and the presenter keeps the offset where the next
 * page starts.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.presenter

import cc.velnomex.ky.mvp.ui.activity.focus.adapter.UserFocusItemBeanType
import cc.velnomex.ky.mvp.ui.activity.focus.iview.IKYFocusView
import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.net.HttpApi
import com.kotlin.net.callback.HttpCallBack

class KYFocusPre:BPresenter<IKYFocusView>(){

    private var nowOffset = 0

    /**
     * Both lazy values are read once, at the first request. If no view is attached then, the empty
     * id and the User fallback stay for the whole life of this presenter.
     */
    private val nowUserId by lazy { pre.get()?.nowUserId ?: "" }

    private val nowPageType by lazy { pre.get()?.nowPageType?: UserFocusItemBeanType.User }

    fun reqNextPage() {
        reqPageData(nowOffset)
    }

    fun refreshData() {
        reqPageData(0)
    }

    /**
     * Offset 0 is reported as a refresh. For example, 20 items at offset 0 make the next offset
     * 20, and 15 more make it 35. A null body leaves the offset unchanged.
     */
    private fun reqPageData(reqOffset:Int){
        val api: HttpApi = nowPageType.obtainHttpApi.invoke(nowUserId,reqOffset)
        api.requestBindActivity(object:HttpCallBack(null) {
            override fun onRequestSuccess(json: String?) {
                json?.let {
                    val beanList = nowPageType.formatResult.invoke(json)

                    pre?.get()?.onReceivePageData(beanList,reqOffset == 0)

                    // next page starts after the items received so far
                    nowOffset = reqOffset + (beanList?.size ?: 0)
                }
            }
        }, act)
    }

}
