/*
 * Requests the country-code list and sends no parameters, since obtainHttpParam returns null.
 */
package com.kotlin.login.api

class HttpMobileCountryCodeImpl : HttpLoginApi {

    override fun apiName() = "system/country-code"

    override fun obtainHttpParam(): Map<String,String>? =null

}
