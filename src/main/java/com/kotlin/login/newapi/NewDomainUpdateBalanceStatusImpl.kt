/*
 * Describes a POST to updateBalanceSyncStatus carrying a single parameter, the userAliasId given
 * at construction.
 */
package com.kotlin.login.newapi

import com.kotlin.login.api.HttpLoginApi
import com.kotlin.net.HttpMethod

/**
 * 更新用户余额同步状态
 */
class NewDomainUpdateBalanceStatusImpl(val userAliasId:String):HttpLoginApi {

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    /**
     * The value is sent unchanged under the key userAliasId.
     */
    override fun obtainHttpParam(): Map<String, *>? = linkedMapOf("userAliasId" to userAliasId)

    override fun apiName(): String  = "updateBalanceSyncStatus"

}
