/*
 * Sends several HttpApi requests at once and hands their results to one listener. Each request
 * method loops over apis and starts every request with its own HttpCallBack. Each outcome goes to
 * a shared HttpSeveralCallBack sized to apis.size, tagged with the api's index. A success carries
 * the raw json, while an error or failure carries null, so each api reports exactly once whatever
 * happens. The three methods differ only in which HttpApi request variant they call and which host
 * they pass.
 */
package com.kotlin.net

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.net.callback.HttpSeveralCallBack
import com.kotlin.net.callback.SeveralResponseData

/**
 *
 * Description:
 * 同时请求几个接口并统一返回
 *
 */

class HttpSeveralApi(val apis: MutableList<HttpApi>) {

    /**
     * 请求数据
     */
    fun request(listener: OnRequestCompleteListener) {
        // Each call gets its own collector sized to the api count. With an empty apis list nothing
        // is sent and addRequestData is never reached, so the listener is not called from here.
        val back = HttpSeveralCallBack(apis.size)
        apis.forEachIndexed { index, api ->
            api.request(object : HttpCallBack(null) {
                override fun onRequestSuccess(json: String?) {
                    val data = SeveralResponseData(index, json)
                    back.addRequestData(data, listener)
                }

                // super runs first so the base class's error handling still happens before the
                // null slot is recorded.
                override fun onRequestError(errorCode: Int, errorMsg: String) {
                    super.onRequestError(errorCode, errorMsg)
                    val data = SeveralResponseData(index, null)
                    back.addRequestData(data, listener)
                }

                override fun onRequestFail(t: Throwable?) {
                    super.onRequestFail(t)
                    val data = SeveralResponseData(index, null)
                    back.addRequestData(data, listener)
                }
            })
        }
    }

    /**
     * 请求数据
     */
    fun requestBindActivity(listener: OnRequestCompleteListener, activity: Activity) {
        val back = HttpSeveralCallBack(apis.size)
        apis.forEachIndexed { index, api ->
            api.requestBindActivity(
                object : HttpCallBack(null) {
                    override fun onRequestSuccess(json: String?) {
                        val data = SeveralResponseData(index, json)
                        back.addRequestData(data, listener)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        super.onRequestError(errorCode, errorMsg)
                        // Only this variant logs errors and failures, keyed by TAG plus the api
                        // path.
                        LogUtils.w(TAG + api.obtainApi(), "errorMsg: => $errorMsg")
                        val data = SeveralResponseData(index, null)
                        back.addRequestData(data, listener)
                    }

                    override fun onRequestFail(t: Throwable?) {
                        super.onRequestFail(t)
                        LogUtils.w(TAG + api.obtainApi(), "errorMsg: => ${t?.message}")
                        val data = SeveralResponseData(index, null)
                        back.addRequestData(data, listener)
                    }
                },
                activity
            )
        }
    }

    /**
     * 请求数据
     */
    fun requestBindFragment(listener: OnRequestCompleteListener, fragment: Fragment) {
        val back = HttpSeveralCallBack(apis.size)
        apis.forEachIndexed { index, api ->
            api.requestBindFragment(
                object : HttpCallBack(null) {
                    override fun onRequestSuccess(json: String?) {
                        val data = SeveralResponseData(index, json)
                        back.addRequestData(data, listener)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        super.onRequestError(errorCode, errorMsg)
                        val data = SeveralResponseData(index, null)
                        back.addRequestData(data, listener)
                    }

                    override fun onRequestFail(t: Throwable?) {
                        super.onRequestFail(t)
                        val data = SeveralResponseData(index, null)
                        back.addRequestData(data, listener)
                    }
                },
                fragment
            )
        }
    }


    /**
     * Receives the responses as one list of nullable JSON strings, where a null entry stands for
     * an api that errored or failed.
     */
    interface OnRequestCompleteListener {
        /**
         * 完成所有接口请求
         */
        fun onComplete(responseDatas: MutableList<String?>)
    }


}
