/*
 * Describes an alias deletion request: apiName gives pushAgent/deleteAlias, and obtainHttpParam
 * sends the three constructor values under keys matching their property names.
 */
package com.dalnotra.kotlin.api

import com.kotlin.net.module.HttpNoticeApi

/**
 * All three values are required non-null strings, though the map type allows nulls.
 */
class HttpPushDelAliasApi(
    val aliasId: String,
    val deviceToken: String,
    val aliasType: String
) : HttpNoticeApi {
    override fun apiName(): String {

        return "pushAgent/deleteAlias"
    }

    override fun obtainHttpParam(): Map<String, *> {
        val map = mutableMapOf<String, Any?>()
        map["aliasId"] = aliasId
        map["deviceToken"] = deviceToken
        map["aliasType"] = aliasType
        return map
    }
}
