/*
 * Describes a counselling refund request that sends a POST to user/order/refund. The content,
 * order id, image list and tag array passed to the constructor each go under their own key.
 */
package com.velnomex.kyconsult.api

import com.velnomex.kyconsult.bean.ImageParamsBean
import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class NewDomainRefundImpl(
    private val content:String,
    private val orderId:String,
    private val images:List<ImageParamsBean>,
    private val tag:IntArray,
    ): HttpCounsellingApi{

    override fun obtainHttpParam(): Map<String, Any>? {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["content"] = content
        map["orderId"] = orderId
        // The image list and the IntArray are stored as objects, not converted to strings. Their
        // wire format depends on whatever consumes the map.
        map["images"] = images
        map["tag"] = tag
        return map
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "user/order/refund"
    }
}
