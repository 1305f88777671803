/*
 * Gives every login request the "user/" module prefix, joined directly to each implementation's
 * apiName.
 */
package com.kotlin.login.api

import com.kotlin.net.HttpApi

interface HttpLoginApi : HttpApi {

    override fun obtainAPiModule(): String = "user/"

    override fun obtainApi(): String = "${obtainAPiModule()}${apiName()}"

    fun apiName(): String
}
