/*
 * Builds request paths by prefixing each implementer's apiName() with "notice/"; no separator is
 * added.
 */
package com.kotlin.net.module

import com.kotlin.net.HttpApi

/**
 * Desc: 网络请求 系统消息服务 基础设置
 */
interface HttpNoticeApi : HttpApi {
    override fun obtainAPiModule() = "notice/"

    fun apiName(): String

    override fun obtainApi() = obtainAPiModule() + apiName()
}
