/*
 * Describes GET endpoints under the "sku/" module for pricing an order with a coupon and for
 * coupon lists and red-dot flags. Each nested class fixes an apiName and builds its query map in
 * obtainHttpParam. obtainApi joins the module and the name, so calculate resolves to
 * "sku/order/calculate". The private constructor lets only these nested classes extend HttpSkuApi,
 * which keeps the set of endpoints closed.
 */
package com.bralevex.biz_kit.request

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod

abstract class HttpSkuApi private constructor() : CoroutineHttpApi() {

    abstract var apiName: String

    override fun obtainMethod(): HttpMethod = HttpMethod.GET

    override fun obtainAPiModule(): String = "sku/"

    /**
     * Built on each call, so the subclass's current apiName is used; apiName is a var and can be
     * changed before sending.
     */
    override fun obtainApi(): String = obtainAPiModule() + apiName

    /**
     * 根据优惠券计算订单价格
     */
    class calculate(
        var id: Long, var user_coupon_id: Long
    ) : HttpSkuApi() {

        override var apiName: String = "order/calculate"

        override fun obtainHttpParam(): MutableMap<String, Any> {
            // The constructor's id is sent under the key vb_id, and spu_id is always sent as 0.
            return mutableMapOf(
                "vb_id" to id,
                "user_coupon_id" to user_coupon_id,
                "spu_id" to 0
            )
        }

        override fun obtainMethod(): HttpMethod = HttpMethod.GET
    }

    /**
     * 获取优惠券列表
     */
    class userCouponList(val vbId: Long) : HttpSkuApi() {

        override var apiName: String = "user-coupon/vb-list"

        override fun obtainHttpParam(): MutableMap<String, Any> {
            return mutableMapOf(
                "vb_id" to vbId
            )
        }

        override fun obtainMethod(): HttpMethod = HttpMethod.GET
    }


    /**
     * 判断最大优惠券的显示红点
     */
    class maxConsultDot(val vbId: Long) : HttpSkuApi() {

        override var apiName: String = "user-coupon/max-dot"

        override fun obtainHttpParam(): MutableMap<String, Any> {
            return mutableMapOf(
                "vb_id" to vbId
            )
        }

        override fun obtainMethod(): HttpMethod = HttpMethod.GET
    }

    /**
     * 咨询最大优惠券红点
     */
    class maxConsultCoupon : HttpSkuApi() {

        override var apiName: String = "user-coupon/consult-max-dot"

        override fun obtainHttpParam(): MutableMap<String, Any> {
            // Sends a fixed flag of 3 and all three consult types 1, 2 and 3 as one list.
            return mutableMapOf(
                "flag" to 3,
                "consult_type" to mutableListOf(
                    1,
                    2,
                    3
                )
            )
        }

        override fun obtainMethod(): HttpMethod = HttpMethod.GET
    }


    /**
     * 按咨询类型显示优惠券红点
     */
    class maxConsultCouponDot(var type: Int = 1) : HttpSkuApi() {

        override var apiName: String = "user-coupon/flag-max-dot"

        override fun obtainHttpParam(): MutableMap<String, Any> {
            // Sends the same flag as maxConsultCoupon but a single consult_type, which is 1 unless
            // the caller passes another value.
            return mutableMapOf(
                "flag" to 3,
                "consult_type" to type
            )
        }

        override fun obtainMethod(): HttpMethod = HttpMethod.GET
    }

}
