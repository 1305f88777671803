/*
 * Counselling API request for the userData endpoint, sending the given type string as its only
 * parameter.
 */
package cc.velnomex.ky.mvp.ui.activity.my.api

import com.kotlin.net.module.HttpCounsellingApi

class HttpUserData(val type:String) : HttpCounsellingApi {

    override fun obtainHttpParam(): MutableMap<String, Any> {
        var map = mutableMapOf<String, Any>()
        map["type"] = type
        return map
    }

    override fun apiName(): String {
        return "userData"
    }
}
