/*
 * Builds a GetPageInfo or GetShareImage request and sends it through requestNewDomain. Each
 * callback turns the response into its bean type and passes it to the matching ShareBackListener
 * method. Only onRequestSuccess is overridden here, so the listener hears about successful
 * responses only, and a null bean is passed on as is.
 */
package cc.velnomex.share.api

import cc.velnomex.share.bean.PageInfoBean
import cc.velnomex.share.bean.ShareImageBean
import cc.velnomex.share.listener.ShareBackListener
import com.kotlin.net.callback.NewDomainHttpCallBack

object ShareApiUtils {
    fun getPageInfo(
        currentPageId: String,
        targetPageId: String,
        params: Map<String, String>? = null,
        shareBack: ShareBackListener
    ) {

        val getPageInfo = GetPageInfo(currentPageId, targetPageId, params = params)
        // The cast gives the callback a Class that matches its nullable type argument
        // PageInfoBean?.
        getPageInfo.requestNewDomain(object : NewDomainHttpCallBack<PageInfoBean?>(PageInfoBean::class.java as Class<PageInfoBean?>) {
            override fun onRequestSuccess(data: PageInfoBean?) {
                shareBack.onPageInfoShareBack(data)
            }
        })
    }

    fun getShareImage(
        currentPageId: String,
        targetPageId: String,
        params: Map<String, String>? = null,
        shareBack: ShareBackListener
    ) {

        val getPageInfo = GetShareImage(currentPageId, targetPageId, params = params)
        getPageInfo.requestNewDomain(object : NewDomainHttpCallBack<ShareImageBean?>(ShareImageBean::class.java as Class<ShareImageBean?>) {
            override fun onRequestSuccess(data: ShareImageBean?) {
                shareBack.onImageInfoShareBack(data)
            }
        })
    }
}
