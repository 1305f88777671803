/*
 * Builds a POST request to party/wheel-mike/user-action that sends a party id and a status code.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpTeapartyUserOrderVoiceImpl(var party_id: Int, val status: Int) :
    HttpTeapartyApi {

    /**
     * Status codes for the status argument; the constructor does not check that a value is one of
     * them.
     */
    companion object {
        val WAIT = 1
        val END = 2
        val START = 3
    }

    override fun obtainHttpParam(): Map<String, *> {
        val map = mutableMapOf<String, Any>()
        map["party_id"] = party_id
        map["status"] = status
        return map
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "party/wheel-mike/user-action"
    }
}
