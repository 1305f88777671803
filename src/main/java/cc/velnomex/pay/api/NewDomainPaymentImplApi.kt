/*
 * Describes a POST to the payment API's create endpoint, sending an existing orderId together with
 * its payment info entries.
 */
package cc.velnomex.pay.api

import cc.velnomex.pay.bean.PaymentInfoType
import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpPaymentApi

class NewDomainPaymentImplApi(
    private val orderId: String, private val paymentInfoType: List<PaymentInfoType>
):HttpPaymentApi {
    override fun apiName(): String {
        return "create"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, *> {
        val map = LinkedHashMap<String, Any>()
        map["orderId"] = orderId
        // The list is copied into an array before sending, and an empty list yields an empty
        // paymentInfo array rather than a missing key.
        map["paymentInfo"] = paymentInfoType.toTypedArray<PaymentInfoType>()
        return map
    }
}
