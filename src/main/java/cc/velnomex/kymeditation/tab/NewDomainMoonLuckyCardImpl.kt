/*
 * Request definition for a POST to "lucky-card/isHaving" through HttpMoonApi, sending the given
 * user id unchanged as the single "userId" parameter.
 */
package cc.velnomex.kymeditation.tab

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpMoonApi

class NewDomainMoonLuckyCardImpl(val userId:String) : HttpMoonApi {
    override fun apiName(): String {
        return "lucky-card/isHaving"
    }
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }
    override fun obtainHttpParam(): Map<String, *>? {
        val map = mutableMapOf<String, String>()
        map["userId"] = userId
        return map
    }

}
