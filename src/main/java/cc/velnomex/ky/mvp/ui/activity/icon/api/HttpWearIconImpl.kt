/*
 * POST request to user/wear-medal carrying the chosen user medal ids.
 */
package cc.velnomex.ky.mvp.ui.activity.icon.api

import com.dalnotra.kotlin.api.HttpCommunityApi
import com.kotlin.net.HttpMethod

/**
 * 穿戴徽章
 */
class HttpWearIconImpl(val user_medal_ids: IntArray = intArrayOf()) : HttpCommunityApi {
    override fun obtainHttpParam(): Map<String, *> {
        val arg = mutableMapOf<String, Any>()
        // The whole IntArray goes in under one key, and the default empty array still sends the
        // key.
        arg.put("user_medal_ids", user_medal_ids)
        return arg
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "user/wear-medal"
    }
}
