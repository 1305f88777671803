/*
 * Describes the order module's requests as CoroutineHttpApi subclasses, with paths formed from the
 * "order/" prefix plus each apiName and GET as the default method. OrderPay, createOrder and
 * calculate each build a new map of their required ids on every call. They add a biz_content entry
 * only when bizContent is not null. createOrder and calculate send the same keys and differ only
 * in their path.
 */
package com.bralevex.biz_kit.request

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod

abstract class HttpOrderApi : CoroutineHttpApi() {
    override fun obtainAPiModule() = "order/"
    override fun obtainApi() =
        obtainAPiModule() + apiName

    override fun obtainMethod(): HttpMethod = HttpMethod.GET

    abstract var apiName: String

    //订单详情
    class OrderDetail(var order_id: Long) : HttpOrderApi() {

        /**
         * Computed once at construction, so order_id 42 gives order/order/42, and assigning
         * order_id later leaves the path unchanged.
         */
        override var apiName: String = "order/$order_id"

        override fun obtainMethod() = HttpMethod.GET

        override fun obtainHttpParam(): MutableMap<String, Any?>? {
            return null
        }
    }

    //支付订单
    class OrderPay(
        var order_id: Long,
        var pay_method: Int,
        var bizContent: Map<String, *>? = null
    ) : HttpOrderApi() {

        override var apiName: String = "order/pay"

        override fun obtainMethod() = HttpMethod.POST

        override fun obtainHttpParam(): MutableMap<String, Any?>? {
            var map = mutableMapOf<String, Any?>(
                "order_id" to order_id,
                "pay_method" to pay_method
            )
            // The key is left out when bizContent is null instead of being sent with a null value.
            bizContent?.let {
                map["biz_content"] = it
            }
            return map
        }
    }


    //创建订单
    class createOrder(
        var id: Long,//产品id
        var product_type: Int,
        var bizContent: Map<String, *>? = null
    ) : HttpOrderApi() {

        override var apiName: String = "order"

        override fun obtainMethod() = HttpMethod.POST

        /**
         * Maps the product id to the product_id key; any bizContent map is nested whole under
         * biz_content.
         */
        override fun obtainHttpParam(): MutableMap<String, Any?>? {
            var map = mutableMapOf<String, Any?>(
                "product_id" to id,
                "product_type" to product_type
            )
            bizContent?.let {
                map["biz_content"] = it
            }
            return map
        }
    }

    //试算订单
    class calculate(
        var id: Long,//产品id
        var product_type: Int,
        var bizContent: Map<String, *>? = null
    ) : HttpOrderApi() {

        /**
         * Same parameters as createOrder, posted to the calculate path.
         */
        override var apiName: String = "order/calculate"

        override fun obtainMethod() = HttpMethod.POST

        override fun obtainHttpParam(): MutableMap<String, Any?>? {
            var map = mutableMapOf<String, Any?>(
                "product_id" to id,
                "product_type" to product_type
            )
            bizContent?.let {
                map["biz_content"] = it
            }
            return map
        }
    }
}
