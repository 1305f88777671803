/*
 * Builds a POST to "free/message/remind" on the counselling API. It carries the doctor's and the
 * user's alias IDs, plus a pre-order number when one is given.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

/**
 * 免费咨询提醒接口
 * @param doctorUserAliasId   医生UserAliasId(必填)
 * @param aliasId     aliasId(必填)
 * @param preOrderId  预订单号，为空时不传
 */
class NewDomainFreeMsgRemindApiImpl(
    private val doctorUserAliasId: String,
    private val aliasId: String,
    private val preOrderId: String?) : HttpCounsellingApi {
    override fun obtainHttpParam(): Map<String, Any> {
        val map = linkedMapOf<String, Any>()
        map["doctorUserAliasId"] = doctorUserAliasId
        map["aliasId"] = aliasId
        // Only a null preOrderId leaves this key out of the map; any other value is sent as given.
        preOrderId?.let {
            map["preOrderId"] = it
        }
        return map
    }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName(): String {
        return "free/message/remind"
    }
}
