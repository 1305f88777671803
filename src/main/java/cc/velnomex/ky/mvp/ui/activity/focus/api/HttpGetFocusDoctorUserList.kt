/*
 * Builds a paged request for the doctors a user follows: obtainApi joins the "community/" module
 * with "user/star-doctor-list", and obtainHttpParam sends user_id, offset and limit, which is 20
 * unless given.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.api

import com.kotlin.net.HttpApi

/**
 * 获取用户关注的医生
 */
class HttpGetFocusDoctorUserList(
        val userId: String,
        val offset: Int,
        val limit: Int = 20)
    : HttpApi {
    /**
     * The path always starts with the module prefix, so changing obtainAPiModule moves this
     * endpoint too.
     */
    override fun obtainApi(): String {
        return obtainAPiModule() + "user/star-doctor-list"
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
