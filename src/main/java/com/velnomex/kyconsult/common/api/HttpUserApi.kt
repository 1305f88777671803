/*
 * Gives HttpApi a default module prefix "user/". The full path is that prefix plus the
 * implementer's apiName(), e.g. "user/" + "info".
 */
package com.velnomex.kyconsult.common.api

import com.kotlin.net.HttpApi

/**
 * User Api 规范接口
 */
interface HttpUserApi : HttpApi {
    /**
     * API 模块名字
     */
    override fun obtainAPiModule(): String {
        return "user/"
    }

    /**
     * API Name
     */
    override fun obtainApi(): String {
        return obtainAPiModule() + apiName()
    }

    fun apiName(): String
}
