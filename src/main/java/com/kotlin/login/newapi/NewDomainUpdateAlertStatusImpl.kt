/*
 * Describes a POST to updateUserAlertStatus that supplies no request parameters of its own.
 */
package com.kotlin.login.newapi

import com.kotlin.login.api.HttpLoginApi
import com.kotlin.net.HttpMethod

/**
 * 更新用户提示状态
 */
class NewDomainUpdateAlertStatusImpl: HttpLoginApi {
    override fun obtainMethod(): HttpMethod  = HttpMethod.POST

    override fun apiName(): String  = "updateUserAlertStatus"
}
