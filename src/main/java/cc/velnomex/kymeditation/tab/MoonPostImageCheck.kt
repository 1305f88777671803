/*
 * Request definition for a POST to "poster/audit" through HttpMoonApi, sending the given image URL
 * as the single "url" parameter.
 */
package cc.velnomex.kymeditation.tab

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpMoonApi

class MoonPostImageCheck(val url: String) : HttpMoonApi {
    override fun apiName(): String {
        return "poster/audit"
    }
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }
    override fun obtainHttpParam(): Map<String, *>? {
        val map = mutableMapOf<String, String>()
        map["url"] = url
        return map
    }
}
