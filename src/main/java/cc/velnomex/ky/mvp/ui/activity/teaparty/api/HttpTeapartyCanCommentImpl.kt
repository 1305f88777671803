/*
 * Builds a POST request to the party-call/can-comment endpoint, with the party's id sent as the
 * only body parameter, party_id.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpTeapartyCanCommentImpl(val party_id: Int) : HttpTeapartyApi {
    override fun obtainHttpParam(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("party_id", party_id)
    }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName() = "party-call/can-comment"
}
