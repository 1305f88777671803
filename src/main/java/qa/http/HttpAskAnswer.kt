/*
 * Builds a POST request to the chat-room API that submits an answer for one order.
 */
package qa.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpChatRoomApi

/**
 * 回答问题
 */
class HttpAskAnswer(private val orderId:String,
                    private val type:String,
                    private val content:String,
                    private val voice:String,
                    private val duration:Long) : HttpChatRoomApi {

    override fun apiName(): String = "ask/answer"

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    /**
     * All five constructor values go into the parameter map unchanged, keyed by their own names,
     * and duration stays a Long.
     */
    override fun obtainHttpParam(): MutableMap<String, Any?>? =
        mutableMapOf("orderId" to orderId,
            "type" to type,
            "content" to content,
            "voice" to voice,
            "duration" to duration)
}
