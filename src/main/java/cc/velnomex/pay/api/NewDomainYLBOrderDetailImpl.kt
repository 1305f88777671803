/*
 * Describes a GET to the order API's user/getInfo endpoint, sending only the orderId given at
 * construction.
 */
package cc.velnomex.pay.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpOrderApi

class NewDomainYLBOrderDetailImpl(
    val orderId: String
) : HttpOrderApi {
    override fun apiName(): String {
        return "user/getInfo"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun obtainHttpParam(): Map<String, *> {
        val map = LinkedHashMap<String, Any>()
        map["orderId"] = orderId
        return map
    }
}
