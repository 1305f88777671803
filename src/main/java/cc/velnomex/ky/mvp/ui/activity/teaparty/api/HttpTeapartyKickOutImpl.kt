/*
 * Describes the POST request that kicks a user out of a party, naming both the user and the party
 * in its parameters.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

// 踢出
class HttpTeapartyKickOutImpl(val user_id: Long, val party_id: Int) : HttpTeapartyApi {
    override fun apiName(): String {
        return "party/kick-out"
    }

    override fun obtainHttpParam(): Map<String, *> {
        // Both ids go into one new map, keyed by their constructor names.
        val params: MutableMap<String, Any> = mutableMapOf()
        params["user_id"] = user_id
        params["party_id"] = party_id
        return params
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }
}
