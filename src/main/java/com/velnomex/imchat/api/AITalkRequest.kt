/*
 * Sends one step of a tarot conversation by POST to "webf/tarot-talk", carrying the step name, the
 * talent id and a ChatDataType payload.
 */
package com.velnomex.imchat.api

import com.kotlin.net.HttpMethod
import com.kotlin.net.module.HttpMoonApi
import java.util.LinkedHashMap

class AITalkRequest(
    val step: String,
    val talentId: String,
    val chatData: ChatDataType
) : HttpMoonApi {

    /**
     * Known values to pass as step; the constructor still accepts any string.
     */
    companion object {
        val ask = "ask"
        val analysis_card = "analysis_card"
    }

    override fun obtainHttpParam(): MutableMap<String, *> {
        return LinkedHashMap<String, Any>().apply {
            this["step"] = step
            this["talentId"] = talentId
            this["chatData"] = chatData
        }
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun apiName(): String {
        return "webf/tarot-talk"
    }


}
