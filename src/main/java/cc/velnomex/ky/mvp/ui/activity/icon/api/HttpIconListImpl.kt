/*
 * Builds the user/medal request, optionally scoped to one user.
 */
package cc.velnomex.ky.mvp.ui.activity.icon.api

import com.dalnotra.kotlin.api.HttpCommunityApi

/**
 * 徽章列表api
 */
class HttpIconListImpl( val user_id: Long ? = null) : HttpCommunityApi {
    override fun obtainHttpParam(): Map<String, *> {
        val args = mutableMapOf<String, Any>()
        // user_id is sent only when non-null; otherwise the map stays empty.
        if (user_id != null) args["user_id"] = user_id
        return args
    }

    override fun apiName(): String {
        return "user/medal"
    }
}
