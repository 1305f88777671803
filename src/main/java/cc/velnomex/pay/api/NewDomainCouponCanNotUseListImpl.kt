/*
 * Describes a GET to the market service's user/getUnAvailableCouponList endpoint for one item key
 * and product.
 */
package cc.velnomex.pay.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpMarketApi

class NewDomainCouponCanNotUseListImpl(val appItemKey: String,val  productId: String): HttpMarketApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    /**
     * Both keys are always sent, appItemKey first and then productId.
     */
    override fun obtainHttpParam(): Map<String, Any> {
        return  LinkedHashMap<String,Any>().apply {
            put("appItemKey", appItemKey)
            put("productId", productId)
        }
    }

    override fun apiName(): String {
        return "user/getUnAvailableCouponList"
    }
}
