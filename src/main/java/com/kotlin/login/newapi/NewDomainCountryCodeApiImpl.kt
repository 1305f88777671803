/*
 * Names the getCountryCodeList request. All other request settings come from HttpUserApi.
 */
package com.kotlin.login.newapi

import com.kotlin.net.module.HttpUserApi

class NewDomainCountryCodeApiImpl : HttpUserApi {
    override fun apiName() = "getCountryCodeList"
}
