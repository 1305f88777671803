/*
 * Names only the getResourceSlotList endpoint; the request method and parameters come from
 * HttpCounsellingApi's defaults.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

internal class HttpResourceSlotListImpl : HttpCounsellingApi {

    override fun apiName() = "getResourceSlotList"
}
