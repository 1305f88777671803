/*
 * Builds request paths as "notification/" plus apiName(); an apiName() of "x" yields
 * "notification/x".
 */
package com.kotlin.net.module

import com.kotlin.net.HttpApi

/**
 * Desc: 网络请求 系统通知服务 基础设置
 */
interface HttpNotificationApi : HttpApi {
    override fun obtainAPiModule() = "notification/"

    fun apiName(): String

    override fun obtainApi() = obtainAPiModule() + apiName()
}
