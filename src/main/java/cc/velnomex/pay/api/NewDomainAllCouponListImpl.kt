/*
 * Describes a GET to the market service's user/getCouponList endpoint, with paging controlled by
 * limit and offset.
 */
package cc.velnomex.pay.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpMarketApi

class NewDomainAllCouponListImpl(val limit: Int, val offset: Int)  : HttpMarketApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    /**
     * limit is put before offset, and both are sent exactly as given, with no range check.
     */
    override fun obtainHttpParam(): Map<String, Any> {
        return  LinkedHashMap<String,Any>().apply {
            put("limit", limit)
            put("offset", offset)
        }
    }

    override fun apiName(): String {
        return "user/getCouponList"
    }
}
