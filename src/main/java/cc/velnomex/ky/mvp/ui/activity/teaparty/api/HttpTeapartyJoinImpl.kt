/*
 * Describes the POST request that joins a party, sending the constructor's party_id and is_user as
 * parameters.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

// 加入赴约
class HttpTeapartyJoinImpl(val party_id: Int, val is_user: Boolean = false) : HttpTeapartyApi {
    override fun apiName(): String {
        return "party-call/join"
    }

    override fun obtainHttpParam(): Map<String, *> {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["party_id"] = party_id
        // is_user is sent even when the caller leaves it at its default of false.
        params["is_user"] = is_user
        return params
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }
}
