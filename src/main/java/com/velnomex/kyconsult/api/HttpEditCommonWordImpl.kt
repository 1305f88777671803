/*
 * POST to editDoctorCommonWord sending the given list of CommonWordItem as the commonWord
 * parameter.
 */
package com.velnomex.kyconsult.api

import com.velnomex.kyconsult.module.terms.data.CommonWordItem
import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class HttpEditCommonWordImpl(
    val list: List<CommonWordItem>,
) : HttpCounsellingApi {
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, Any?> {
        // The list is put in as is, with no copy, filter or empty check.
        return mutableMapOf(
            "commonWord" to list
        )
    }

    override fun apiName() = "editDoctorCommonWord"
}
