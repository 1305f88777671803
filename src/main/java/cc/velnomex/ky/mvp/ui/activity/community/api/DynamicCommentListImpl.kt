/*
 * Builds the parameters for fetching one page of replies to a topic from the reply/list endpoint,
 * with a sort value and an offset and limit for paging.
 */
package cc.velnomex.ky.mvp.ui.activity.community.api

import java.util.LinkedHashMap

class DynamicCommentListImpl(
    val topic_id: Int,
    val sort: Int = 0,
    val offset: Int = 0,
    val limit: Int = 10,
    val reply_id: Int? = null
) : KYCommunityApi.HttpHomeApi {

    override fun obtainHttpParam(): Map<String, *> {
        return LinkedHashMap<String, Any>().apply {
            put("sort", sort)
            put("offset", offset)
            put("limit", limit)
            put("topic_id", topic_id)
            // reply_id is added only when it is non-null, so leaving it null omits the key rather
            // than sending a null value.
            reply_id?.run {
                put("reply_id", this)
            }
        }
    }


    override fun apiName(): String {
        return "reply/list"
    }
}
