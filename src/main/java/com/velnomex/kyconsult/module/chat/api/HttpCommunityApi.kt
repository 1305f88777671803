/*
 * Models each community endpoint as a request object: a subclass fixes apiName and builds its
 * parameter map, while the shared obtainApi joins the "community/" prefix to apiName. GET is the
 * default method, and AddOrDelBlack, FollowUser, InviteFollow and UpdateNotificationSetting
 * override it to POST. Because the class is sealed, every request type lives in this file.
 */
package com.velnomex.kyconsult.module.chat.api

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod

sealed class HttpCommunityApi : CoroutineHttpApi() {
    /**
     * The path is the module prefix plus apiName, so UserInfo resolves to "community/user/info".
     */
    override fun obtainApi(): String = obtainAPiModule() + apiName

    override fun obtainAPiModule(): String {
        return "community/"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    /**
     * The value is relative to the prefix and concatenated directly, so a leading slash would give
     * a double slash in the path.
     */
    abstract var apiName: String

    /**
     * 用户信息，flags 指定返回的内容
     */
    class UserInfo(var userId: String, var flags: Int) : HttpCommunityApi() {
        override var apiName: String = "user/info"

        override fun obtainHttpParam(): Map<String, Any>? {
            // The map is built on each call, so it reflects userId and flags as they are at
            // request time.
            return mapOf("user_id" to userId, "flags" to flags)
        }
    }

    /**
     * 黑名单 type:1加黑，2解黑
     */
    class AddOrDelBlack(var userId: String, var type: Int) : HttpCommunityApi() {
        override var apiName: String = "user/black"

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun obtainHttpParam(): Map<String, Any>? {
            return mapOf("user_id" to userId, "type" to type)
        }
    }

    /**
     * 关注/取消关注，operate 为 star 或 unstar
     */
    class FollowUser(var userId: String, var operate: String) : HttpCommunityApi() {
        /**
         * The id and operate go into the path, e.g. "user/42/star".
         */
        override var apiName: String = "user/$userId/$operate"

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun obtainHttpParam(): Map<String, Any>? {
            // The path is fixed when the object is built, but this map is read at call time, so
            // changing userId or operate later changes the params and not the path.
            return mapOf("id" to userId, "operate" to operate)
        }
    }

    /**
     * 邀请关注提醒
     */
    class InviteFollow(var userId: String) : HttpCommunityApi() {
        override var apiName: String = "user/star-invite"

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun obtainHttpParam(): Map<String, Any>? {
            return mapOf("user_id" to userId)
        }
    }

    /**
     * 获取消息通知设置
     */
    class GetNotificationSetting : HttpCommunityApi() {
        /**
         * This shares its path with UpdateNotificationSetting, and only the GET method here tells
         * the two apart.
         */
        override var apiName: String = "user/ntfset"

        override fun obtainHttpParam(): Map<String, Any>? {
            return null
        }
    }

    /**
     * 修改消息通知设置
     */
    class UpdateNotificationSetting(var settings: Map<String, Any>) : HttpCommunityApi() {
        override var apiName: String = "user/ntfset"

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun obtainHttpParam(): Map<String, Any>? {
            // Returns the caller's map itself, so its keys become the request fields unchanged.
            return settings
        }
    }
}
