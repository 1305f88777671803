/*
 * Builds the party-call/user-info request with party_id as its only parameter; the HTTP method
 * comes from the HttpTeapartyApi default.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi

class HttpTeapartyUserInfoImpl(val party_id: Int) : HttpTeapartyApi {
    override fun obtainHttpParam(): Map<String, *> {
        val map = mutableMapOf<String, Any>()
        map["party_id"] = party_id
        return map
    }

    override fun apiName(): String {
        return "party-call/user-info"
    }
}
