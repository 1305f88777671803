/*
 * Builds a POST request to party/apply-mike/{teapartyId}; with id 5 the path is
 * party/apply-mike/5.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpTeapartyUserApplyFreeTalkImpl(val teapartyId: Int) : HttpTeapartyApi {
    override fun apiName(): String {
        return "party/apply-mike/${teapartyId}"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    /**
     * Returns null, not an empty map, because the request has no parameters.
     */
    override fun obtainHttpParam(): Map<String, *>? {
        return null
    }
}
