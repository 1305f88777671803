/*
 * Builds a POST whose path is "order/" plus "order/calculate", giving "order/order/calculate". It
 * sends the product id and type, plus biz_content when one was given.
 */
package com.velnomex.kyconsult.module.order.api

import com.kotlin.net.HttpApi
import com.kotlin.net.HttpMethod

class HttpOrderCalcImpl(val id:Long,val type:Int,val bizContent:Map<String,*>? = null): HttpApi {
    override fun obtainApi(): String {
        return obtainAPiModule()+"order/calculate"
    }

    override fun obtainHttpParam(): Map<String, Any?>? {
        return linkedMapOf<String, Any?>().apply {
            put("product_id",id)
            put("product_type",type)
            // A null bizContent leaves out the key entirely. this@apply targets the map, because
            // run rebinds this to bizContent.
            bizContent?.run {
                this@apply.put("biz_content",bizContent)
            }
        }
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST

    }

    override fun obtainAPiModule(): String {
      return "order/"
    }


}
