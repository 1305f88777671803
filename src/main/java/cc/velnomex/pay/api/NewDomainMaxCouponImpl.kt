/*
 * Describes a GET request to the market API's user/getMaxCoupon endpoint for the given appItemKey
 * and productId, sending the same parameter pair as the available-coupon list request.
 */
package cc.velnomex.pay.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpMarketApi

/**
 *文件名称: NewDomainMaxCouponImpl
 *文件功能: 最大优惠券--新域名
 */
class NewDomainMaxCouponImpl(
    val appItemKey: String,
    val productId: String):HttpMarketApi {
    override fun apiName(): String {
        return "user/getMaxCoupon"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun obtainHttpParam(): Map<String, *> {
        val map= LinkedHashMap<String, Any>()
        map["appItemKey"] = appItemKey
        map["productId"] = productId
        return map
    }
}
