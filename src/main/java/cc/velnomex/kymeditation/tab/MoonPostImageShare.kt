/*
 * Request definition for a POST to "share/v2" through HttpPosterApi. It carries an image URL and a
 * type string as the "imgUrl" and "type" parameters, passed exactly as given.
 */
package cc.velnomex.kymeditation.tab

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpPosterApi

class MoonPostImageShare(val imgUrl: String, val type: String) : HttpPosterApi {
    override fun apiName(): String {
        return "share/v2"
    }
    override fun obtainHttpParam(): Map<String, *>? {
        val map = mutableMapOf<String, String>()
        map["imgUrl"] = imgUrl
        map["type"] = type
        return map
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }
}
