/*
 * Builds a POST request to party-call/agree-to-partner for one user in one party, with a status
 * code that turns free talk on or off.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpTeapartyControlFreeTalkImpl(val party_id: Int, val to_user_id: Long, val canFreeTalk: Boolean) : HttpTeapartyApi {
    override fun obtainHttpParam(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("party_id", party_id)
        put("to_user_id", to_user_id)
        // canFreeTalk true maps to status 1 and false to status 2, so 0 is never sent.
        put("status", if (canFreeTalk) 1 else 2)
    }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName() = "party-call/agree-to-partner"
}
