/*
 * Names the "getAllInfo" endpoint, which HttpLoginApi resolves to "user/getAllInfo".
 */
package com.kotlin.login.api

/**
 * 账户安全
 */
class HttpAccountSecurityImpl : HttpLoginApi {

    override fun apiName(): String {
        return "getAllInfo"
    }
}
