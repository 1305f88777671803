/*
 * Fetches an order's question details from the chat-room API, using the interface's default HTTP
 * method.
 */
package qa.http

import com.kotlin.net.module.HttpChatRoomApi

/**
 * 问题详情
 */
class HttpAskAnswerInfo(private val orderId: String) : HttpChatRoomApi {

    override fun apiName(): String = "ask/info"

    override fun obtainHttpParam(): MutableMap<String, Any?>? =
        mutableMapOf("orderId" to orderId)
}
