/*
 * Describes a counselling request that sends a POST to doctor/serviceReminder. Its only parameter
 * is the doctorAliasId passed to the constructor.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

class NewDomainServiceReminderApiImpl(
    private val doctorAliasId:String
    ): HttpCounsellingApi {

    override fun obtainHttpParam(): Map<String, Any>? {
        val map: MutableMap<String, Any> = LinkedHashMap()
        // The key has to match the name the doctor/serviceReminder endpoint reads.
        map["doctorAliasId"] = doctorAliasId
        return map
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "doctor/serviceReminder"
    }
}
