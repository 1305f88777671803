/*
 * Supplies the HTTP method GET and the API name "product/info" for a wallet API implementation.
 */
package cc.velnomex.pay.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpWalletApi

class NewDomainYLBProductsImpl : HttpWalletApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun apiName(): String {
        return "product/info";
    }


}
