/*
 * Builds the POST login request from a mobile number, a password and an optional code.
 */
package com.kotlin.login.api

import com.kotlin.login.phoneutils.PhoneFormat
import com.kotlin.net.HttpMethod
import com.kotlin.tools.EncryptUtils

class HttpPasswordLoginImpl(
    private val password:String,
    private val mobile:String,
    private val dragCode:String?=null

) : HttpLoginApi {

    override fun apiName() = "user/pwd-login"

    override fun obtainMethod() =HttpMethod.POST

    /**
     * The password passes through EncryptUtils.encryptMD5ToString before it is sent. When dragCode
     * keeps its default, the code key maps to null.
     */
    override fun obtainHttpParam()= mapOf(
        "password" to EncryptUtils.encryptMD5ToString(password),
        "mobile" to PhoneFormat.format(mobile),
        "code" to dragCode
        )
}
