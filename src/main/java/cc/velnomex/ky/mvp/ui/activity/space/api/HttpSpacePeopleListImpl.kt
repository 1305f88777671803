/*
 * Builds the paged request for one space's user list. The space id goes into the API path, and
 * offset and limit become request parameters.
 */
package cc.velnomex.ky.mvp.ui.activity.space.api

import com.dalnotra.kotlin.api.HttpCommunityApi

class HttpSpacePeopleListImpl (val spaceId:Int, val offset:Int=0, val limit:Int=10) :  HttpCommunityApi {
    override fun apiName(): String {
        return "space/$spaceId/user-list"
    }

    override fun obtainHttpParam(): MutableMap<String, Any> {
        // LinkedHashMap keeps offset ahead of limit in insertion order.
        var map= LinkedHashMap<String,Any>()

        map.put("offset",offset)
        map.put("limit",limit)

        return map
    }
}
