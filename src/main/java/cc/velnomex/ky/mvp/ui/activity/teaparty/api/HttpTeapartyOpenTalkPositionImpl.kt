/*
 * Describes the POST request that opens speaking positions in a party, sending only party_id.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

// 开放发言位
class HttpTeapartyOpenTalkPositionImpl(val party_id: Int) : HttpTeapartyApi {
    override fun apiName(): String {
        return "party-call/open-to-partner"
    }

    override fun obtainHttpParam(): Map<String, *> {
        val params: MutableMap<String, Any> = mutableMapOf()
        // Only the party is identified; no user id is sent.
        params["party_id"] = party_id
        return params
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }
}
