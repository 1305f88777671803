/*
 * Fixes the module path to "match_api/" so implementers supply only the API name.
 */
package com.dalnotra.kotlin.api

interface HttpTeapartyApi : HttpAbstractApi {


    /**
     * 获取模块
     */
    override fun obtainAPiModule() = "match_api/"

    /**
     * 获取api
     */
    override fun apiName(): String

}
