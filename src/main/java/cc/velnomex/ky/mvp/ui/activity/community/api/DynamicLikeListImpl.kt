/*
 * Fetches one page of a topic's like list; the topic id goes in the path and offset and limit go
 * in the parameters.
 */
package cc.velnomex.ky.mvp.ui.activity.community.api

import java.util.LinkedHashMap

class DynamicLikeListImpl(val topic_id: Int, val offset: Int = 0, val limit: Int = 10) : KYCommunityApi.HttpHomeApi {
    override fun apiName(): String {
        return "topic/$topic_id/zan-list"
    }

    override fun obtainHttpParam(): Map<String, *> {
        return LinkedHashMap<String, Any>().apply {
            put("offset", offset)
            put("limit", limit)
        }
    }
}
