/*
 * Issues the profile screen's requests, each bound to the fragment returned by fragmentX(), and
 * forwards the results to the view returned by pre. Three requests parse the raw JSON with gson
 * into a wrapper bean and pass on only its result field. The consult request uses
 * requestBindFragmentNewDomain with a NewDomainHttpCallBack given UserData::class.java, so its
 * success callback already receives a typed UserData. No state is shared between the methods.
 */
package cc.velnomex.ky.mvp.ui.activity.my.presenter

import cc.velnomex.ky.mvp.ui.activity.my.api.HttpPracticeApiImpl
import cc.velnomex.ky.mvp.ui.activity.my.api.HttpUserData
import cc.velnomex.ky.mvp.ui.activity.my.api.HttpUserHomeApiImpl
import cc.velnomex.ky.mvp.ui.activity.my.api.HttpUserHomeToolsApiImpl
import cc.velnomex.ky.mvp.ui.activity.my.bean.PraticeBean
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserData
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeBean
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeToolsBean
import cc.velnomex.ky.mvp.ui.activity.my.iview.IMyView
import cc.velnomex.message.MessageModule

import com.dalnotra.kotlin.base.BPresenter
import com.kotlin.login.LoginModule
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBack

class MyPre : BPresenter<IMyView>() {

    fun requestUserHome() {
        HttpUserHomeApiImpl().requestBindFragment(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                val fromJson = gson.fromJson(json, UserHomeBean::class.java)
                pre.get()?.onUserHomeResponsed(fromJson.result)
            }
        }, fragmentX())
    }

    fun requestUserHomeTools(isAdmin: Boolean) {
        HttpUserHomeToolsApiImpl().requestBindFragment(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                val fromJson = gson.fromJson(json, UserHomeToolsBean::class.java)
                // isAdmin is not sent with the request. The callback captures it and hands it back
                // alongside the result, so the view gets both together.
                pre.get()?.onUserHomeToolsResponsed(fromJson.result, isAdmin)
            }
        }, fragmentX())
    }

    fun requestMessageHome() {
        MessageModule.getMessageCount { }
    }

    fun requestPraticeData() {
        HttpPracticeApiImpl().requestBindFragment(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                val fromJson = gson.fromJson(json, PraticeBean::class.java)
                pre.get()?.onPraticeDataResponsed(fromJson.result)
            }
        }, fragmentX())
    }

    fun requestConsultData() {
        // The query value is read from LoginModule.mIsConsult at call time: false sends "1" and
        // true sends "2".
        HttpUserData(
            when (LoginModule.mIsConsult) {
                //大众
                false -> "1"
                //咨询
                true -> "2"
            }

        ).requestBindFragmentNewDomain(object : NewDomainHttpCallBack<UserData>(
            UserData::class.java
        ) {
            // No gson step appears here, unlike the other requests, because the callback is typed
            // with UserData.
            override fun onRequestSuccess(data: UserData) {
                pre.get()?.onUserDataResponsed(data)
            }
        }, fragmentX())
    }
}
