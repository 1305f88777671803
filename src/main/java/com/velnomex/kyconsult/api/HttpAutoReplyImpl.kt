/*
 * Supplies only the getDoctorAutoReply endpoint name; everything else uses HttpCounsellingApi
 * defaults.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

internal class HttpAutoReplyImpl : HttpCounsellingApi {
    override fun apiName(): String {
        return "getDoctorAutoReply"
    }


}
