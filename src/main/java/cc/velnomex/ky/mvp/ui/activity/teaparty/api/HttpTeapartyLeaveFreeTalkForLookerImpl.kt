/*
 * Describes the POST request that, during free connection, moves a user from a mic seat to the
 * listeners, sending the party and target user.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

// 自由联线时，把麦位用户换到旁听中
class HttpTeapartyLeaveFreeTalkForLookerImpl(val party_id: Int, val to_user_id: Long) : HttpTeapartyApi {
    override fun apiName(): String {
        return "party-call/to-watcher"
    }
    
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, *> {
        // Each call returns a new map holding both constructor values.
        val params: MutableMap<String, Any> = mutableMapOf()
        params["party_id"] = party_id
        params["to_user_id"] = to_user_id
        return params
    }
}
