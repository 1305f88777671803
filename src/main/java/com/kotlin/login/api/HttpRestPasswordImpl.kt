/*
 * Builds the POST to user/password that sets a new password.
 */
package com.kotlin.login.api

import com.kotlin.net.HttpMethod
import com.kotlin.tools.EncryptUtils

class HttpRestPasswordImpl(
    private val password:String
) : HttpLoginApi {

    override fun apiName() = "user/password"

    override fun obtainMethod() = HttpMethod.POST

    /**
     * Only the EncryptUtils MD5 string of the password is sent, not the raw value.
     */
    override fun obtainHttpParam():Map<String,String> =mapOf(
        "password" to EncryptUtils.encryptMD5ToString(password))

}
