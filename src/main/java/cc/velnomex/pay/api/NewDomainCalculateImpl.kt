/*
 * Describes a POST to the order service's calculate endpoint, sending marketing policies, SKU
 * items and an optional activity alias.
 */
package cc.velnomex.pay.api

import cc.velnomex.pay.bean.MarketingPolicyType
import cc.velnomex.pay.bean.SkuCalculateBean

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpOrderApi

class NewDomainCalculateImpl(private val marketingPolicyType: Array<MarketingPolicyType>, private val  items: Array<SkuCalculateBean?>, private val activityAliasId: String? = null) : HttpOrderApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    /**
     * The arrays go into the map unchanged, including any null entries in items. activityAliasId
     * is added only when it is non-null, so a null alias leaves the key out entirely.
     */
    override fun obtainHttpParam(): Map<String, Any> {
        return  LinkedHashMap<String,Any>().apply {
            put("marketingPolicy", marketingPolicyType)
            put("items", items)
            activityAliasId?.let { put("activityAliasId", it) }
        }
    }

    override fun apiName(): String {
        return "calculate"
    }
}
