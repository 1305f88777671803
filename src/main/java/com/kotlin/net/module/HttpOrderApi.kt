/*
 * Builds request paths by prefixing each implementer's apiName() with "order/"; no separator is
 * added.
 */
package com.kotlin.net.module

import com.kotlin.net.HttpApi

/**
 * Desc: 网络请求 订单服务 基础设置
 */
interface HttpOrderApi : HttpApi {
    override fun obtainAPiModule() = "order/"

    fun apiName(): String

    override fun obtainApi() = obtainAPiModule() + apiName()
}
