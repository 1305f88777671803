/*
 * Share requests join the "share/" prefix with each implementer's apiName to get their path.
 */
package com.kotlin.net.module

import com.kotlin.net.HttpApi

/**
 * description：Share分享管理
 */
interface HttpShareApi : HttpApi {
    override fun obtainAPiModule(): String = "share/"

    override fun obtainApi(): String = obtainAPiModule() + apiName()

    /**
     * Each share endpoint supplies only this final path segment.
     */
    fun apiName(): String
}
