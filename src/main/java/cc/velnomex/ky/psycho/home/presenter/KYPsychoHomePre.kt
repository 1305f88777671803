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
                    // The view updates and the refresh indicator stops only when the body is
                    // non-null and parses with a non-null result. Otherwise finishLoad is not
                    // called.
                    bean?.result?.let { resultBean ->
                        pre.get()?.updateViewWithData(resultBean)
                        pre.get()?.finishLoad()
                    }
                }
            }
        }, act)
    }

}
