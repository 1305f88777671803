/*
 * Describes the request for one page of a party's attendee list, chosen by offset and limit; no
 * HTTP method is set here, so HttpTeapartyApi's applies.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi

// 赴约人员列表
class HttpTeapartyPeopleListImpl(val party_id: Int, val offset: Int, val limit: Int) : HttpTeapartyApi {
    override fun apiName(): String {
        return "party-call/user-list"
    }

    override fun obtainHttpParam(): Map<String, *> {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["party_id"] = party_id
        params["offset"] = offset
        params["limit"] = limit
        return params
    }
}
