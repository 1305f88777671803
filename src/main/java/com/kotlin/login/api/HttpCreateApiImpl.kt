/*
 * Sends name, avatar, sex and birthday as a POST to "createUserAlias", which resolves to
 * "user/createUserAlias".
 */
package com.kotlin.login.api

import com.kotlin.net.HttpMethod

/**
 * 创建角色
 */
class HttpCreateApiImpl(
    val name: String,
    val avatar: String,
    val sex: Int,
    val birthday: String,
) : HttpLoginApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, Any>? {
        // Values keep their types, so sex goes in as an Int while the other three are strings.
        return mutableMapOf<String, Any>().apply {
            this["name"] = name
            this["avatar"] = avatar
            this["sex"] = sex
            this["birthday"] = birthday
        }
    }

    override fun apiName(): String {
        return "createUserAlias"
    }
}
