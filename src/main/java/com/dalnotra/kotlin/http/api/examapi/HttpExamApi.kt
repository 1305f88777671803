/*
 * Builds exam endpoint paths: the "exam_api/" module prefix followed by the name each implementing
 * request supplies.
 */
package com.dalnotra.kotlin.http.api.examapi

import com.kotlin.net.HttpApi

interface HttpExamApi :HttpApi{
    override fun obtainAPiModule(): String {
        return "exam_api/"
    }

    fun apiName():String

    override fun obtainApi(): String {
        return obtainAPiModule() + apiName()
    }
}
