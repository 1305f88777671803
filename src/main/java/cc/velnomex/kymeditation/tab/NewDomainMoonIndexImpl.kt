/*
 * Request definition for the "index" API through HttpMoonApi, overriding only the API name.
 */
package cc.velnomex.kymeditation.tab

import com.kotlin.net.module.HttpMoonApi

class NewDomainMoonIndexImpl : HttpMoonApi {
    override fun apiName(): String {
        return "index"
    }
}
