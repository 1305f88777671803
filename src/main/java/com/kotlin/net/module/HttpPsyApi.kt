/*
 * Consultant-module requests build their path as the "consultant/" prefix followed directly by
 * apiName.
 */
package com.kotlin.net.module

import com.kotlin.net.HttpApi

/**
 * description：Psy
 */
interface HttpPsyApi : HttpApi {
    override fun obtainAPiModule(): String = "consultant/"

    /**
     * No separator is inserted, so an apiName starting with a slash would produce a double slash.
     */
    override fun obtainApi(): String = obtainAPiModule() + apiName()

    fun apiName(): String
}
