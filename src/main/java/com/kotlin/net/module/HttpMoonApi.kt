/*
 * Builds request paths by prefixing each implementer's apiName() with "moon/"; no separator is
 * added.
 */
package com.kotlin.net.module

import com.kotlin.net.HttpApi

/**
 * Desc: 网络请求 月球服务 基础设置
 */
interface HttpMoonApi : HttpApi {
    override fun obtainAPiModule() = "moon/"

    fun apiName(): String

    override fun obtainApi() = obtainAPiModule() + apiName()
}
