/*
 * Describes the POST request "getPageInfo" for HttpShareApi, sending both page ids and, when
 * given, the extra params map nested under the key "params".
 */
package cc.velnomex.share.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpShareApi

/**
 *  获取页面的分享信息；
 *  params 参数不为空时会在请求中一并带入
 */
class GetPageInfo(
    private val currentPageId: String,
    private val targetPageId: String,
    private val params: Map<String, String>?
) : HttpShareApi {

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, Any?> {
        val param = mutableMapOf<String, Any>()
        param["currentPageId"] = currentPageId
        param["targetPageId"] = targetPageId
        // A null params map is left out of the request rather than sent as a null value.
        if (params != null) {
            param["params"] = params
        }
        return param
    }

    override fun apiName(): String {
        return "getPageInfo"
    }
}
