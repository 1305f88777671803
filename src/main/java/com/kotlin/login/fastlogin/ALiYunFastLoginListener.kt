/*
 * Parses the JSON results of a fast login token process into ALiData and routes them by result
 * code. An environment-check code asks LoginModule.fastLogin for a login token. A page-loaded code
 * records an analytics event. A token-success code posts the token to the login server and hands
 * the response to LoginModule.loginModuleListener. Failures other than the cancel code close the
 * login page and open the mobile login page.
 */
package com.kotlin.login.fastlogin

import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.google.gson.Gson
import com.kotlin.login.LoginModule
import com.kotlin.login.LoginType
import com.kotlin.login.data.ALiData
import com.kotlin.login.data.NewDomainLoginData
import com.kotlin.login.newapi.NewDomainALiYunLoginApiImpl
import com.kotlin.net.LogUtils
import com.kotlin.net.callback.NewDomainHttpCallBack

/**
 * 得到token后的登录过程
 */
class ALiYunFastLoginListener {
    val TAG = "LoginModule"
    private val CHECK_EVN = "600024"
    private val UPDATE = "600013"
    private val UPDATE_TIMES_OUT = "600014"
    //:"请求超时"
    private val TIMEOUT = "600015"

    private val TOKEN_FAIL = "600011"
    private val TOKEN_SUCESS = "600000"
    private val PAGE_SUCESS = "600001"
    /**
     * This failure code makes onTokenFailed return quietly, with no fallback to mobile login.
     */
    private val CANCEL_TOKEN = "700000"

    /**
     * Null input is skipped. A non-null string that Gson cannot parse makes fromJson throw.
     */
    fun onTokenSuccess(s: String?) {
        LogUtils.e(TAG, s)
        s?.let {
            handle(Gson().fromJson(s, ALiData::class.java))
        }
    }

    private fun handle(data: ALiData?) {
        data?.let {
            // Any code other than the three below, such as TOKEN_FAIL or TIMEOUT, is ignored here.
            when (it.code) {
                CHECK_EVN -> onEvnOK()
                PAGE_SUCESS -> {   //页面加载成功
                    UMUtils.event(RecordUtils.V3ViewApplogLogin())
                }
                TOKEN_SUCESS -> onGetALiToken(it)//取token并登录
            }
        }
    }


    private fun onGetALiToken(data: ALiData) {
        // The response arrives later through the callback. On success, the possibly null data is
        // passed on unchecked. Errors only record a LoginResult event.
        NewDomainALiYunLoginApiImpl(data.token).requestNewDomain(object: NewDomainHttpCallBack<NewDomainLoginData?>(NewDomainLoginData::class.java as Class<NewDomainLoginData?>) {
            override fun onRequestSuccess(data: NewDomainLoginData?) {
                LoginModule.loginModuleListener?.onGetLoginData(data)
            }

            override fun onRequestError(errorCode: Int, errorMsg: String) {
                super.onRequestError(errorCode, errorMsg)
                UMUtils.event(RecordUtils.LoginResult(LoginType.ALIYUN.desc, null, false, "$errorCode : $errorMsg"))
            }
        })
    }


    fun onEvnOK() {
        LoginModule.fastLogin.getLoginToken()
    }

    fun onTokenFailed(s: String?) {
        LogUtils.e(TAG, s)
        val token = Gson().fromJson(s, ALiData::class.java)
        if (token.code == CANCEL_TOKEN) {
            return
        }
        onALiLoginFailWithError(s)
    }

    fun onALiLoginFailWithError(
            s: String?
    ) {
        // The fast login page is closed before the mobile login page opens.
        LoginModule.fastLogin.quitLoginPage()
        LoginModule.toMobileLoginPage()
    }
}
