/*
 * Describes an alias registration request: apiName gives pushAgent/setAlias, and obtainHttpParam
 * sends aliasId, deviceToken and aliasType under keys matching their property names.
 */
package com.dalnotra.kotlin.api

import com.kotlin.net.module.HttpNoticeApi

class HttpPushSetAliasApi(
    val aliasId: String,
    val deviceToken: String,
    val aliasType: String
) : HttpNoticeApi {
    override fun apiName(): String {
        return "pushAgent/setAlias"
    }

    override fun obtainHttpParam(): Map<String, *> {
        // A fresh map is built on every call, so callers may change it freely.
        val paramsMap = mutableMapOf<String, Any?>()
        paramsMap["aliasId"] = aliasId
        paramsMap["deviceToken"] = deviceToken
        paramsMap["aliasType"] = aliasType
        return paramsMap
    }

}
