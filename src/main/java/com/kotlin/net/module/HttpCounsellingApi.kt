/*
 * obtainApi puts counselling/ in front of apiName(), so each endpoint stays under that module.
 */
package com.kotlin.net.module

import com.kotlin.net.HttpApi

interface HttpCounsellingApi : HttpApi {

    /**
     * 接口所属模块路径
     */
    override fun obtainAPiModule(): String {
        return "counselling/"
    }

    /**
     * 接口名称
     */
    fun apiName(): String

    override fun obtainApi(): String {
        return obtainAPiModule() + apiName()
    }
}
