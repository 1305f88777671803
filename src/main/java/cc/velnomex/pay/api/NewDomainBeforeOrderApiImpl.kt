/*
 * Describes the counselling service's orderBeforeCreate call for one doctor and item key, using
 * the interface's default HTTP method.
 */
package cc.velnomex.pay.api

import com.kotlin.net.module.HttpCounsellingApi

class NewDomainBeforeOrderApiImpl(private val doctorId :String,private val appItemKey :String) : HttpCounsellingApi {
    /**
     * Both values are always sent, even when they are empty strings.
     */
    override fun obtainHttpParam(): Map<String, Any> {
        return  LinkedHashMap<String,Any>().apply {
            put("doctorId", doctorId)
            put("appItemKey", appItemKey)
        }
    }

    override fun apiName(): String {
        return "orderBeforeCreate"
    }
}
