/*
 * Builds plan endpoint paths by joining the "plan/" module prefix with each request's own name.
 */
package com.dalnotra.kotlin.http.api.planapi

import com.kotlin.net.HttpApi

interface HttpPlanApi :HttpApi{
    override fun obtainAPiModule(): String {
        return "plan/"
    }

    override fun obtainApi(): String {
        return obtainAPiModule() + apiName()
    }

    fun apiName():String
}
