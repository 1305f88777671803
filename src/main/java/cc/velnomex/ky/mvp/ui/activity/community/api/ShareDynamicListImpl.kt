/*
 * Builds a request to the linked-topic list endpoint, sending the four constructor values as
 * request parameters, each under its own property name.
 */
package cc.velnomex.ky.mvp.ui.activity.community.api

import com.dalnotra.kotlin.api.HttpCommunityApi

//分享首页列表
class ShareDynamicListImpl(val offset: Int, val limit: Int, val link_topic_id: Int, val topic_type: Int) : HttpCommunityApi {

    override fun obtainHttpParam(): Map<String, *>? {
        // LinkedHashMap keeps insertion order, so the parameters come out as offset, limit,
        // link_topic_id, topic_type.
        val map = LinkedHashMap<String, Any>()
        map["offset"] = offset
        map["limit"] = limit
        map["link_topic_id"] = link_topic_id
        map["topic_type"] = topic_type
        return map
    }
    override fun apiName(): String = "topic/link-topic-list"
}
