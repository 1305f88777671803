/*
 * Names the getUserAliasDefaultUserInfo endpoint and inherits every other request setting.
 */
package com.kotlin.login.api

class HttpRandomApiImpl : HttpLoginApi {

    override fun apiName(): String {

        return "getUserAliasDefaultUserInfo"
    }
}
