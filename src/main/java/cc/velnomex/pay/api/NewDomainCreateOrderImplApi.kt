/*
 * Builds the POST body for the order API's create endpoint from an OrderParams instance, copying
 * the results of its create helpers into a LinkedHashMap so the keys keep insertion order.
 */
package cc.velnomex.pay.api

import cc.velnomex.pay.param.OrderParams
import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpOrderApi

class NewDomainCreateOrderImplApi(
    private val orderParams: OrderParams
) : HttpOrderApi {
    override fun apiName(): String {
        return "create"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, *> {
        val map = LinkedHashMap<String, Any>()
        map["marketingPolicy"] = orderParams.createMarketingPolicyTypeArray()
        // Optional keys are added only when the OrderParams helper returns non-null, so a null pid
        // or extra leaves that key out rather than sending null.
        orderParams.createPaymentInfoTypeArray()?.let {
            map["paymentInfo"] = it
        }
        orderParams.createOrderExtra()?.let {
            map["extra"] = it
        }
        orderParams.createPid()?.let {
            map["pid"] = it
        }
        map["items"] = orderParams.createProductItemTypeArray()
        orderParams.activityAliasId()?.let {
            map["activityAliasId"] = it
        }
        map["orderSource"] = "1"
        return map
    }
}
