/*
 * Names the doctor/isValid endpoint and inherits every other request setting from the interface.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

class HttpDoctorValidImpl : HttpCounsellingApi {
    override fun apiName() = "doctor/isValid"
}
