/*
 * Builds the POST request for "user/send-sms": the constructor captures the phone number, purpose
 * and optional code, and obtainHttpParam copies them into a fresh map each call, sending the
 * purpose as its string value.
 */
package com.kotlin.login.api

import com.kotlin.net.HttpMethod

class HttpSendMsgApiImpl(
    private val mobile: String,
    private val type: Type,
    private val country_code: String = "86",
    private val dragCode: String? = null
) : HttpLoginApi {

    /**
     * Each constant carries the value sent under "type", so resetPassword sends "2".
     */
    enum class Type(val value: String) {
        login("0"), bindMobile("1"), resetPassword("2"), destroyUser("3"), checkMobile("4")
    }

    override fun obtainHttpParam(): Map<String, String?> {
        val map = mutableMapOf<String, String?>()
        map["mobile"] = mobile
        map["type"] = type.value
        map["country_code"] = country_code
        // Without a dragCode, "code" is still put in the map, holding null.
        map["code"] = dragCode
        return map
    }

    override fun obtainMethod() = HttpMethod.POST

    override fun apiName() = "user/send-sms"
}
