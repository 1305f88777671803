package cc.velnomex.ky.psycho.home.presenter

import cc.velnomex.ky.psycho.home.api.KYPsychoHomeApi
import cc.velnomex.ky.psycho.home.bean.KYPsychoHomeBean
import cc.velnomex.ky.psycho.home.iview.IKYPsychoHomeView
import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.net.callback.HttpCallBack

class KYPsychoHomePre : BPresenter<IKYPsychoHomeView>() {

    fun getPageData() {
        val api = KYPsychoHomeApi.HttpPsychoHomeIndexImpl()
        api.requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(jsonObject: String?) {
                jsonObject?.let {
                    val bean = gson.fromJson(it, KYPsychoHomeBean::class.java)
                    // The view updates only when the body is non-null and parses with a
                    // non-null result.
                    bean?.result?.let { resultBean ->
                        pre.get()?.updateViewWithData(resultBean)
                    }
                }
            }

            override fun completeRequest(e: Throwable?) {
                super.completeRequest(e)
                // Every request ends here, failed or not, so the refresh indicator always stops.
                pre.get()?.finishLoad()
            }
        }, act)
    }

}
