/*
 * Supplies only the checkHasOrder endpoint name; everything else uses HttpCounsellingApi defaults.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

class CheckHasOrder : HttpCounsellingApi {

    override fun apiName(): String {
        return "checkHasOrder"
    }

}
