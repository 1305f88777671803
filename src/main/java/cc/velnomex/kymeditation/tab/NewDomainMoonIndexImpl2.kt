/*
 * Request definition for "index/v2" through HttpMoonApi, overriding only the API name.
 */
package cc.velnomex.kymeditation.tab

import com.kotlin.net.module.HttpMoonApi

class NewDomainMoonIndexImpl2 : HttpMoonApi {
    override fun apiName(): String {
        return "index/v2"
    }
}
