/*
 * Describes a POST to order/user/refund whose parameter map carries the order id, the text, the
 * reason tag ids and the image strings under the keys order_id, content, tag and images.
 */
package com.velnomex.kyconsult.module.refund

import com.velnomex.kyconsult.common.api.HttpConsultApi
import com.kotlin.net.HttpMethod

// 退款请求
class HttpConsultRefundImpl(val order_id: Long,
                             val content: String,
                             val tag : IntArray,
                             val images : Array<String>) : HttpConsultApi {

    override fun obtainHttpParam(): Map<String, *> {
        return mutableMapOf<String, Any>().apply {
            put("order_id", order_id)
            put("content", content)
            put("tag", tag)
            put("images", images)
        }
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "order/user/refund"
    }
}
