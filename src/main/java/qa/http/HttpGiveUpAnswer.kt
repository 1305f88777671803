/*
 * Sends a POST request to the chat-room API that gives up answering one order's question.
 */
package qa.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * 放弃回答
 */
class HttpGiveUpAnswer(private val orderId: String) : HttpChatRoomApi {

    override fun apiName(): String = "ask/answer/give-up"

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    /**
     * Only the orderId is sent.
     */
    override fun obtainHttpParam(): MutableMap<String, Any?>? =
        mutableMapOf("orderId" to orderId)
}
