/*
 * Describes the POST request that applies for a speaking position, sending only the party_id given
 * at construction.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

// 申请发言位
class HttpTeapartyJoinTalkPositionImpl(private val party_id: Int) : HttpTeapartyApi {
    override fun apiName(): String = "party-call/apply-to-partner"

    override fun obtainHttpParam(): Map<String, *> {
        // A new map is built on every call.
        val params: MutableMap<String, Any> = mutableMapOf()
        params["party_id"] = party_id
        return params
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }
}
