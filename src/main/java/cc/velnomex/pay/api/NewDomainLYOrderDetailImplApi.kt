/*
 * Describes a GET request to the counselling API's doctor/orderDetail endpoint, which looks up one
 * order by the orderId passed at construction.
 */
package cc.velnomex.pay.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class NewDomainLYOrderDetailImplApi(
    private val orderId: String
) : HttpCounsellingApi {
    override fun apiName(): String {
        return "doctor/orderDetail"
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
