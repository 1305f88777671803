/*
 * Builds a paged request for the spaces a user follows, sending user_id, offset and limit (default
 * 20) to "community/" plus "space/star-list".
 */
package cc.velnomex.ky.mvp.ui.activity.focus.api

import com.kotlin.net.HttpApi

/**
 * 获取用户关注的空间
 */
class HttpGetFocusSpaceList(
        val userId: String,
        val offset: Int,
        val limit: Int = 20)
    : HttpApi {
    override fun obtainApi(): String {
        return obtainAPiModule() + "space/star-list"
    }

    /**
     * A new map is built on each call, so it always reflects the current constructor values.
     */
    override fun obtainHttpParam(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["offset"] = offset
        map["limit"] = limit
        map["user_id"] = userId
        return map
    }

    override fun obtainAPiModule(): String {
        return "community/"
    }
}
