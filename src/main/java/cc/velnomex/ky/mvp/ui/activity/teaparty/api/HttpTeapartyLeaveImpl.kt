/*
 * Describes the POST request that leaves a party; besides party_id it sends is_temporary, which
 * has no default, so every caller must choose it.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

// 退出赴约
class HttpTeapartyLeaveImpl(val party_id: Int, val is_temporary: Boolean) : HttpTeapartyApi {
    override fun apiName(): String {
        return "party-call/leave"
    }
    
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, *> {
        // A fresh map is returned on each call.
        val params: MutableMap<String, Any> = mutableMapOf()
        params["party_id"] = party_id
        params["is_temporary"] = is_temporary
        return params
    }
}
