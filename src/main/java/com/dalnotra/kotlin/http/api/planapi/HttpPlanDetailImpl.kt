/*
 * Describes the request for one plan's detail, which returns null instead of a parameter map.
 */
package com.dalnotra.kotlin.http.api.planapi

class HttpPlanDetailImpl(private val planId:Long):HttpPlanApi {
    override fun apiName(): String {
       // Because the prefix is "plan/", planId 7 gives the full path "plan/plan/7".
       return "plan/$planId"
    }

    override fun obtainHttpParam(): MutableMap<String, *>? {
        return null
    }

}
