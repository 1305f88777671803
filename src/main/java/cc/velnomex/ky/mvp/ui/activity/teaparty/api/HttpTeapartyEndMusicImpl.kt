/*
 * Builds a POST request to party-call/soon-end that carries only party_id, with the same shape as
 * the end-call request.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpTeapartyEndMusicImpl(val party_id: Int) : HttpTeapartyApi {
    override fun obtainHttpParam(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("party_id", party_id)
    }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName() = "party-call/soon-end"
}
