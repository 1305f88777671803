/*
 * User requests resolve their path by appending apiName to the "user/" module prefix.
 */
package com.kotlin.net.module

import com.kotlin.net.HttpApi

/**
 * description：User用户管理
 */
interface HttpUserApi : HttpApi {
    override fun obtainAPiModule(): String = "user/"

    /**
     * The prefix is read through obtainAPiModule, so overriding that also changes this path.
     */
    override fun obtainApi() = obtainAPiModule() + apiName()

    fun apiName(): String
}
