/*
 * Request for product/index. It sends flags, then type, in that order, because the linked map
 * keeps insertion order.
 */
package com.velnomex.kyconsult.module.order.api

import com.velnomex.kyconsult.common.api.HttpConsultApi

class HttpProductIndexImpl(val flags:Int,val type:Int):HttpConsultApi {
    override fun obtainHttpParam(): Map<String, Any?>? {
        return linkedMapOf<String, Any?>().apply {
            put("flags",flags)
            put("type",type)
        }
    }

    override fun apiName(): String {
        return "product/index"
    }
}
