/*
 * Builds the POST request to party-call/report-user that reports a user, copying every constructor
 * field into a map keyed by the server's field names.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpTeapartyReportImpl(
    val banUserId: String,
    val partyId: Long,
    val partyNickname: String,
    val reasonTypes: List<Int>,
    val reason: String,
    val images: List<String>
) : HttpTeapartyApi {
    override fun obtainHttpParam(): Map<String, *> {
        val map = mutableMapOf<String, Any>()
        // banUserId must hold decimal digits, so "42" is sent as the Long 42; other text makes
        // toLong throw NumberFormatException.
        map["ban_user_id"] = banUserId.toLong()
        map["party_id"] = partyId
        map["party_nickname"] = partyNickname
        map["reason_types"] = reasonTypes
        map["reason"] = reason
        map["images"] = images
        return map
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "party-call/report-user"
    }
}
