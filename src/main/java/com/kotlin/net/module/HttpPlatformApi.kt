/*
 * Builds request paths by prefixing each implementer's apiName() with "platform/"; no separator is
 * added.
 */
package com.kotlin.net.module

import com.kotlin.net.HttpApi

/**
 * Desc: 网络请求 平台服务 基础设置
 */
interface HttpPlatformApi : HttpApi {
    override fun obtainAPiModule() = "platform/"

    fun apiName(): String

    override fun obtainApi() = obtainAPiModule() + apiName()
}
