/*
 * Endpoint path is the obtainAPiModule prefix followed by apiName.
 */
package com.dalnotra.kotlin.api

import com.kotlin.net.HttpApi

interface HttpAbstractApi :HttpApi{

    fun apiName():String

    override fun obtainApi(): String {
        return obtainAPiModule()+apiName()
    }
}
