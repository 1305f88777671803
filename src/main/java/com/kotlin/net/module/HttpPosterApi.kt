/*
 * Poster requests join a fixed module prefix with each implementer's apiName to form their path.
 */
package com.kotlin.net.module

import com.kotlin.net.HttpApi

/**
 * description：Poster
 */
interface HttpPosterApi : HttpApi {
    override fun obtainAPiModule(): String = "poster/"

    /**
     * An apiName of "list" resolves to "poster/list".
     */
    override fun obtainApi() = obtainAPiModule() + apiName()

    fun apiName(): String
}
