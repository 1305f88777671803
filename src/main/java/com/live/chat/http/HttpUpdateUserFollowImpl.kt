/*
 * Builds a POST request, against the shared base URL, that follows or unfollows a user; the choice
 * is carried in the path, not in parameters.
 */
package com.live.chat.http

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod
import com.kotlin.net.Urls

class HttpUpdateUserFollowImpl(private val userId: String, private val follow: Boolean) :
    CoroutineHttpApi() {
    override fun obtainBaseUrl(): String = Urls.BASE_URL

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    /**
     * For example, userId "42" with follow false gives "community/user/42/unstar".
     */
    override fun obtainApi(): String =
        "${obtainAPiModule()}user/$userId/${if (follow) "star" else "unstar"}"

    override fun obtainAPiModule(): String = "community/"
}
