/*
 * Describes a POST that updates the counselling user's alias profile with consultation info, sex
 * and birthday.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpCounsellingApi

internal class HttpUpdateUserAliasImpl(val counsellInfo: Map<String, String>?,
                                       val sex: Int?,
                                       val birthday: String?) : HttpCounsellingApi {

    override fun obtainMethod() = HttpMethod.POST
    /**
     * A null argument is not dropped: it stays in the map as a key with a null value.
     */
    override fun obtainHttpParam(): Map<String, Any?>? = mutableMapOf("counsellInfo" to counsellInfo, "sex" to sex, "birthday" to birthday)
    override fun apiName(): String = "/user/updateCounsellingUserAlias"
}
