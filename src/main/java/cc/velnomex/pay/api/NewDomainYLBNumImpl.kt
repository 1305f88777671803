/*
 * Describes a GET to the wallet API's user/balance endpoint; obtainHttpParam is not overridden, so
 * the interface default applies.
 */
package cc.velnomex.pay.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpWalletApi

/** 有礼币数量--新域名
 */
class NewDomainYLBNumImpl() : HttpWalletApi {
    override fun apiName(): String {
        return "user/balance"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }
}
