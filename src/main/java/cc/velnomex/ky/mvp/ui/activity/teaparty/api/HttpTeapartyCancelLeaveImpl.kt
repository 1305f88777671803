/*
 * Builds a POST request to party-call/cancel-temporary that sends only party_id, naming the party
 * the call applies to.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpTeapartyCancelLeaveImpl(val party_id: Int) : HttpTeapartyApi {
    override fun obtainHttpParam(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("party_id", party_id)
    }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName() = "party-call/cancel-temporary"
}
