/*
 * Submits an order's answer through the Moon API by POST, sending a VoiceData list instead of one
 * voice string and duration.
 */
package qa.http

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpMoonApi
import qa.model.VoiceData

/**
 * 回答问题
 */
class HttpMoonAskAnswer(private val orderId:String,
                        private val type:String,
                        private val content:String,
                        private val data:List<VoiceData>?) : HttpMoonApi {

    override fun apiName(): String = "ask/answer"

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    /**
     * A null data list is stored in the map as null.
     */
    override fun obtainHttpParam(): MutableMap<String, *>? =
        mutableMapOf("orderId" to orderId,
            "type" to type,
            "content" to content,
            "data" to data)
}
