/*
 * Fetches an order's question details from the Moon API, using the interface's default HTTP
 * method.
 */
package qa.http

import com.kotlin.net.module.HttpMoonApi

/**
 * 问题详情
 */
class HttpMoonAskAnswerInfo(private val orderId: String) : HttpMoonApi {

    override fun apiName(): String = "ask/info"

    override fun obtainHttpParam(): MutableMap<String, *>? =
        mutableMapOf("orderId" to orderId)
}
