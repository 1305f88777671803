/*
 * Builds the user/info request for the community API; the method comes from the interface default.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpCommunityApi

class HttpUserRelationImpl(
    val user_id: Long?,
    val flags: Int? = null
) : HttpCommunityApi {
    /**
     * Null arguments are left out, so with both null the map is empty.
     */
    override fun obtainHttpParam(): Map<String, *> {
        val map = mutableMapOf<String, Any>()
        user_id?.let { map["user_id"] = it }
        flags?.let { map["flags"] = it }
        return map
    }

    override fun apiName(): String {
        return "user/info"
    }
}
