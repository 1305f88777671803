/*
 * Describes requests to the "crs/" server module. Each subclass supplies apiName, which is
 * appended to that prefix, and may override the HTTP method and the parameters. VoiceToText sends
 * its url as a POST parameter.
 */
package com.velnomex.kyconsult.module.chat.api

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod

sealed class HttpCrsApi : CoroutineHttpApi() {
    /**
     * The path is the module prefix plus apiName, so VoiceToText resolves to "crs/voice/to-text".
     */
    override fun obtainApi(): String = obtainAPiModule() + apiName

    override fun obtainAPiModule(): String {
        return "crs/"
    }

    /**
     * GET applies unless a subclass overrides it, as VoiceToText does with POST.
     */
    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    abstract var apiName: String

    /**
     * 语音转文字，结果中的 text 为识别出的文字
     */
    class VoiceToText(var url: String) : HttpCrsApi() {
        override var apiName: String = "voice/to-text"

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun obtainHttpParam(): Map<String, Any>? {
            return mapOf("url" to url)
        }
    }
}
