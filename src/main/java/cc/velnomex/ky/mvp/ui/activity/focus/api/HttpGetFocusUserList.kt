/*
 * Builds a paged request for the users a user follows, sending user_id, offset and limit (default
 * 20) to "community/" plus "user/star-list".
 */
package cc.velnomex.ky.mvp.ui.activity.focus.api

import com.kotlin.net.HttpApi

/**
 * 获取用户关注的用户
 */
class HttpGetFocusUserList(
        val userId: String,
        val offset: Int,
        val limit: Int = 20)
    : HttpApi {
    override fun obtainApi(): String {
        return obtainAPiModule() + "user/star-list"
    }

    /**
     * The keys are snake_case and the values are passed as raw Int and String.
     */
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
