/*
 * Overrides only the API name for a counselling request. Any other members come from
 * HttpCounsellingApi.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

class NewDomainUserData : HttpCounsellingApi {
    override fun apiName(): String {
        // Unlike the other names here, this one begins with a slash.
        return "/userData"
    }
}
