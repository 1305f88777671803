/*
 * Describes the order endpoints as request objects for the shared coroutine HTTP layer. Each
 * subclass sets its own path tail and parameter map, and the base class joins "order/" to that
 * tail. Order creation, order calculation and payment are sent as POST, with the base class
 * defaulting to GET. Only order creation is throttled: its request entry points share one
 * timestamp across all instances and drop calls that come too close together.
 */
package com.velnomex.kyconsult.module.chat.api

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dalnotra.kotlin.commom.enums.EPay
import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod
import com.kotlin.net.callback.HttpCallBack

sealed class HttpOrderApi : CoroutineHttpApi() {
    /**
     * The full path is the module prefix plus apiName, so CalcOrder resolves to "order/" +
     * "order/calculate".
     */
    override fun obtainApi(): String = obtainAPiModule() + apiName

    override fun obtainAPiModule(): String {
        return "order/"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    abstract var apiName: String

    /**
     * 创建订单
     */
    class CreateOrder(var id: String, var type: String, var bizContent: Map<String, *>? = null) : HttpOrderApi() {

        override var apiName: String = "order"

        override fun obtainHttpParam(): Map<String, Any>? {
            // The product id and type are always sent, and biz_content is added only when a map
            // was given, so a null bizContent leaves the key out.
            var params = mutableMapOf<String, Any>(
                "product_id" to id,
                "product_type" to type
            )
            if (bizContent != null) {
                params["biz_content"] = bizContent!!
            }
            return params
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun request(callBack: HttpCallBack) {
            // When the throttle refuses, nothing is sent and the callback is never invoked, so
            // callers get no result for the dropped call.
            if (checkAndUpdateRequestTime()) {
                super.request(callBack)
            }
        }

        override fun requestBindActivity(callBack: HttpCallBack, activity: Activity) {
            if (checkAndUpdateRequestTime()) {
                super.requestBindActivity(callBack, activity)
            }
        }

        override fun requestBindFragment(callBack: HttpCallBack, fragment: Fragment) {
            if (checkAndUpdateRequestTime()) {
                super.requestBindFragment(callBack, fragment)
            }
        }

        companion object {
            /**
             * This field lives in the companion object, so one value is shared by every
             * CreateOrder instance and all three request paths. It starts at 0, which lets the
             * first call through.
             */
            private var lastRequestTime: Long = 0

            // 距上次请求不超过2秒时不再发起请求，否则记录本次请求时间
            private fun checkAndUpdateRequestTime(): Boolean {
                val currentTimeMillis = System.currentTimeMillis()
                // The time is recorded before the request runs, so a failed request still blocks
                // retries for two seconds. For example, after a call at 10000 ms, a call at 11500
                // ms gives a gap of 1500 and is dropped, while a call at 12001 ms gives 2001 and
                // passes.
                return if (currentTimeMillis - lastRequestTime > 2000L) {
                    lastRequestTime = currentTimeMillis
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * 计算订单
     */
    class CalcOrder(var id: String, var type: String, var bizContent: Map<String, *>? = null) : HttpOrderApi() {

        override var apiName: String = "order/calculate"

        override fun obtainHttpParam(): Map<String, Any>? {
            var params = mutableMapOf<String, Any>(
                "product_id" to id,
                "product_type" to type
            )
            if (bizContent != null) {
                params["biz_content"] = bizContent!!
            }
            return params
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }
    }

    /**
     * 支付订单
     */
    class Pay(var orderId: String) : HttpOrderApi() {

        override var apiName: String = "order/pay"

        /**
         * The payment method is fixed to EPay.COIN.key, so this request cannot choose another
         * method.
         */
        override fun obtainHttpParam(): Map<String, Any>? {
            return mutableMapOf<String, Any>(
                "order_id" to orderId,
                "pay_method" to EPay.COIN.key
            )
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }
    }

}
