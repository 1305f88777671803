/*
 * Pairs the route name "user/zan-topic-list" with offset and limit, exposing both through the
 * HttpCommunityApi methods.
 */
package cc.velnomex.ky.mvp.ui.activity.my.api

import com.dalnotra.kotlin.api.HttpCommunityApi

class HttpZanTopicListApiImpl constructor(
        val offset: Int,
        val limit: Int
) : HttpCommunityApi {
    /**请求参数*/
    override fun obtainHttpParam(): Map<String, Any?> {
        // Each call builds a fresh map that holds both keys.
        return mutableMapOf<String, Any?>().apply {
            put("offset", offset)
            put("limit", limit)
        }
    }

    /**接口名
     */
    override fun apiName(): String {
        return "user/zan-topic-list"
    }
}
