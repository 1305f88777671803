/*
 * Gives HttpApi a default module prefix "consult_api/". The full path is that prefix plus the
 * implementer's apiName(), e.g. "consult_api/" + "list".
 */
package com.velnomex.kyconsult.common.api

import com.kotlin.net.HttpApi

/**
 * Consult Api 规范接口
 */
interface HttpConsultApi : HttpApi {
    /**
     * API 模块名字
     */
    override fun obtainAPiModule(): String {
        return "consult_api/"
    }

    /**
     * API Name
     */
    override fun obtainApi(): String {
        return obtainAPiModule() + apiName()
    }

    fun apiName(): String
}
