/*
 * Describes a GET request to the market API endpoint user/getAvailableCouponList, sending
 * appItemKey and productId as parameters; the HttpMarketApi caller reads apiName, obtainMethod and
 * obtainHttpParam to build the call.
 */
package cc.velnomex.pay.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpMarketApi

/**
 *文件名称: NewDomainCouponCanUseListImpl
 *文件功能: 新域名优惠券可用列表
 */
class NewDomainCouponCanUseListImpl(
    val appItemKey: String,
    val productId: String):HttpMarketApi {

    override fun apiName(): String {
        return "user/getAvailableCouponList"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }
    override fun obtainHttpParam(): Map<String, *> {
        val map = LinkedHashMap<String, Any>()
        map["appItemKey"] = appItemKey
        map["productId"] = productId
        return map
    }
}
