/*
 * Asks HttpMoonApi for one archive's daily fortune, passing archiveId as its only parameter.
 */
package cc.velnomex.kymeditation.tab

import com.kotlin.net.module.HttpMoonApi

class TodayFortuneRequest(
    val archiveId: String
) : HttpMoonApi {
    override fun obtainHttpParam(): Map<String, Any> {
        // Built anew on each call.
        val hashMap = mutableMapOf<String, Any>()
        hashMap["archiveId"] = archiveId
        return hashMap
    }

    override fun apiName(): String {
        return "astorlogy/daily-fortune/index"
    }
}
