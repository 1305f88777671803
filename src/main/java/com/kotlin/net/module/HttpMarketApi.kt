/*
 * Builds request paths by prefixing each implementer's apiName() with "marketing/"; no separator
 * is added.
 */
package com.kotlin.net.module

import com.kotlin.net.HttpApi

/**
 * Desc: 网络请求 营销服务 基础设置
 */
interface HttpMarketApi : HttpApi {
    override fun obtainAPiModule() = "marketing/"

    fun apiName(): String

    override fun obtainApi() = obtainAPiModule() + apiName()
}
