/*
 * Names the counselling service's card/info endpoint and keeps the interface's defaults for every
 * other request setting.
 */
package cc.velnomex.pay.api

import com.kotlin.net.module.HttpCounsellingApi

class HttpCounsellingCardInfo : HttpCounsellingApi {
    override fun apiName(): String {
        return "card/info"
    }
}
