/*
 * Describes a GET to "message/unread/count" on the notification API that uses the interface's own
 * parameters, since obtainHttpParam is not overridden.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpNotificationApi

/**
 *未读消息数接口
 */
class NewDomainMessageUnReadNumApiImpl : HttpNotificationApi {
    override fun obtainMethod(): HttpMethod = HttpMethod.GET

    override fun apiName(): String {
        return "message/unread/count"
    }
}
