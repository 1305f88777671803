/*
 * Describes a paged GET request to the wallet API's list endpoint, with offset and limit sent as
 * Int values.
 */
package cc.velnomex.pay.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpWalletApi

class NewDomainWalletListImpl(
    val offset: Int, val limit: Int = 20
) : HttpWalletApi {
    override fun apiName(): String {
        return "list"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    /**
     * With the default limit, NewDomainWalletListImpl(40) sends offset 40 and limit 20.
     */
    override fun obtainHttpParam(): Map<String, *> {
        val map = LinkedHashMap<String, Any>()
        map["offset"] = offset
        map["limit"] = limit
        return map
    }
}
