/*
 * Builds a paged request for the topics a user follows, sending user_id, offset and limit (default
 * 20) to "community/" plus "subject/user".
 */
package cc.velnomex.ky.mvp.ui.activity.focus.api

import com.kotlin.net.HttpApi

/**
 * 获取用户关注的话题
 */
class HttpGetFocusTopicList(
        val userId: String,
        val offset: Int,
        val limit: Int = 20)
    : HttpApi {
    /**
     * The result is the module prefix plus the path, for example "community/subject/user".
     */
    override fun obtainApi(): String {
        return obtainAPiModule() + "subject/user"
    }

    override fun obtainHttpParam(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["user_id"] = userId
        map["offset"] = offset
        map["limit"] = limit
        return map
    }

    override fun obtainAPiModule(): String {
        return "community/"
    }
}
