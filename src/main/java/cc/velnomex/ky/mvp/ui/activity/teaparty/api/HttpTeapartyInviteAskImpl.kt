/*
 * Describes a POST to party-call/invite-ask sending the party id and the ask flag; the Boolean
 * goes into the map unchanged, unlike the ban flag, which is turned into a number.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpTeapartyInviteAskImpl(val party_id:Int, val ask:Boolean):HttpTeapartyApi {
    override fun obtainHttpParam(): MutableMap<String, out Any> = mutableMapOf<String, Any>().apply {
        put("party_id", party_id)
        put("ask", ask)
    }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName(): String {
        return "party-call/invite-ask"
    }
}
