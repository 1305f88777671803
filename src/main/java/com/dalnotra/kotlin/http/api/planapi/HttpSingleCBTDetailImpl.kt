/*
 * Describes the request for one sub-item of a user plan, at path "plan/user_plan/subinfo".
 */
package com.dalnotra.kotlin.http.api.planapi

class HttpSingleCBTDetailImpl(private val order_id:Long,private val index:Int):HttpPlanApi {
    override fun apiName(): String {
        return "user_plan/subinfo"
    }

    override fun obtainHttpParam(): MutableMap<String, *> {
        // Both values always go into the map, order_id as a Long and index as an Int.
        val params = mutableMapOf<String,Any>()
        params["order_id"] = order_id
        params["index"] = index
        return params
    }

}
