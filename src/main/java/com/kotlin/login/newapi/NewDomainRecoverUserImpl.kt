/*
 * Describes a POST to restoreUser that supplies no request parameters of its own.
 */
package com.kotlin.login.newapi

import com.kotlin.login.api.HttpLoginApi
import com.kotlin.net.HttpMethod

/**
 * 移动端用户-恢复用户
 */
class NewDomainRecoverUserImpl: HttpLoginApi {

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName(): String  = "restoreUser"

}
