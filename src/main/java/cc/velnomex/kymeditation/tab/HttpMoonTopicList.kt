/*
 * Requests one page of moon topics, with offset and limit sent as the request parameters.
 */
package cc.velnomex.kymeditation.tab

import com.dalnotra.kotlin.api.HttpCommunityApi
import java.util.LinkedHashMap

class HttpMoonTopicList(val offset: Int,val limit: Int = 10) : HttpCommunityApi {
    override fun obtainHttpParam(): Map<String, Any> {
        // LinkedHashMap keeps offset ahead of limit when the parameters are iterated.
        val params = LinkedHashMap<String, Any>()
        params["offset"] = offset
        params["limit"] = limit
        return params
    }

    override fun apiName(): String {
        return "topic/moon/index"
    }

}
