/*
 * Declares a POST to aliasLogout that adds no request parameters of its own.
 */
package com.kotlin.login.newapi

import com.kotlin.login.api.HttpLoginApi
import com.kotlin.net.HttpMethod

class NewDomainLoginOutImpl : HttpLoginApi {
    override fun apiName() = "aliasLogout"
    override fun obtainMethod() =HttpMethod.POST

}
