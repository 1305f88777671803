/*
 * Builds the plan history item request at path "plan/history/items" along with its query
 * parameters.
 */
package com.dalnotra.kotlin.http.api.planapi

class HttpPlanHistortyImpl(private val history_id:Int,private val type:Int?,private val order:Boolean = true):HttpPlanApi {
    override
    fun obtainHttpParam(): MutableMap<String, *> {
        val params = mutableMapOf<String,Any>()
        params["history_id"] = history_id
        // type is sent only when given, so null leaves the key out.
        if (type != null){
            params["type"] = type
        }
        // order true, the default, sends sort 10, and false sends 20.
        params["sort"] = if (order) 10 else 20
        return params
    }

    override fun apiName(): String {
        return "history/items"
    }
}
