/*
 * Sends a POST request to the Moon API that gives up answering one order's question.
 */
package qa.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpMoonApi

/**
 * 放弃回答
 */
class HttpMoonGiveUpAnswer(private val orderId: String) : HttpMoonApi {

    override fun apiName(): String = "ask/answer/give-up"

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    /**
     * Only the orderId is sent.
     */
    override fun obtainHttpParam(): MutableMap<String, *>? =
        mutableMapOf("orderId" to orderId)
}
