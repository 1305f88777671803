/*
 * Request definition for "selenographic/index" through HttpExamApi, overriding only the API name.
 */
package cc.velnomex.kymeditation.tab

import com.kotlin.net.module.HttpExamApi

class NewDomainMBTIInfoImpl : HttpExamApi {
    override fun apiName(): String {
        return "selenographic/index"
    }
}
