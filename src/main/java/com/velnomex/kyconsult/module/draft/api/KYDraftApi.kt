/*
 * Defines draft requests whose endpoint is the module prefix joined to each implementation's
 * apiName; the nested index request pages drafts by offset and limit.
 */
package com.velnomex.kyconsult.module.draft.api

import com.kotlin.net.HttpApi

interface KYDraftApi : HttpApi {

    override fun obtainAPiModule(): String {
        return "consult_api/"
    }

    override fun obtainApi(): String {
        // For the index request this yields "consult_api/user/draft/index".
        return obtainAPiModule() + apiName()
    }

    fun apiName(): String

    /**
     * Limit is 10 when the caller omits it.
     */
    class HttpConsultDraftIndexImpl constructor(val offset: Int, val limit: Int = 10) : KYDraftApi {

        override fun apiName(): String {
            return "user/draft/index"
        }

        override fun obtainHttpParam(): Map<String, Any>? {
            val params = mutableMapOf<String, Any>()
            run {
                params["offset"] = offset
                params["limit"] = limit
            }
            return params
        }

    }

}
