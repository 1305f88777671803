/*
 * Builds request paths by prefixing each implementer's apiName() with "payment/"; no separator is
 * added.
 */
package com.kotlin.net.module

import com.kotlin.net.HttpApi

/**
 * Desc: 网络请求 支付服务 基础设置
 */
interface HttpPaymentApi : HttpApi {
    override fun obtainAPiModule() = "payment/"

    fun apiName(): String

    override fun obtainApi() = obtainAPiModule() + apiName()
}
