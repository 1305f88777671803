/*
 * Describes the party-call/apply-list request, whose only parameter is the party id; the HTTP
 * method is not overridden here.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi

class HttpTeapartyFreeTalkPositionListImpl(val party_id: Int):HttpTeapartyApi {
    override fun obtainHttpParam(): MutableMap<String, Any> = mutableMapOf<String, Any>().apply {
        put("party_id", party_id)
    }
    override fun apiName(): String {
        return "party-call/apply-list"
    }
}
