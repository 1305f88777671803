/*
 * Names the getDoctorCommonWord endpoint and relies on interface defaults for everything else.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

class HttpCommonWordImpl:HttpCounsellingApi{

    override fun apiName(): String = "getDoctorCommonWord"
}
