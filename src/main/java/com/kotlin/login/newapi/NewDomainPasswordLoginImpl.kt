/*
 * Describes the password login request, a POST to loginMobileByPassword. Its parameters carry the
 * password as an MD5 string and the phone number after PhoneFormat.
 */
package com.kotlin.login.newapi

import com.kotlin.login.api.HttpLoginApi
import com.kotlin.login.phoneutils.PhoneFormat
import com.kotlin.net.HttpMethod
import com.kotlin.tools.EncryptUtils

/**
 * 移动端用户-密码登陆，密码经MD5加密后提交
 * @Param:password 密码
 * @Param:mobile 手机号
 * @Param:countryCode 地区国际电话区号
 */
class NewDomainPasswordLoginImpl(private val password:String, private val mobile:String, private val countryCode:String): HttpLoginApi {

    /**
     * linkedMapOf keeps the order password, mobile, countryCode; only the MD5 result enters the
     * map, never the raw password.
     */
    override fun obtainHttpParam(): Map<String, String>? = linkedMapOf("password" to EncryptUtils.encryptMD5ToString(password),"mobile" to PhoneFormat.format(mobile),
        "countryCode" to countryCode)

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName(): String  = "loginMobileByPassword"

}
