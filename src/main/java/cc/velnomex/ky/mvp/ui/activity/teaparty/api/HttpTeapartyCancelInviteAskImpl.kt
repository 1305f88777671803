/*
 * Builds a POST request to party-call/revoke-invite with two body parameters: party_id for the
 * party and to_user_id for the target user.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpTeapartyCancelInviteAskImpl(val party_id: Int, val to_user_id: Long) : HttpTeapartyApi {

    override fun obtainHttpParam(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("party_id", party_id)
        // to_user_id is a Long while party_id is an Int, so the map stores them as boxed values of
        // different types.
        put("to_user_id", to_user_id)
    }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName() = "party-call/revoke-invite"
}
