package com.dalnotra.kotlin.utils.wordsfilter

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod

/**
 *
 *
 * 过滤屏蔽词
 *
 */
class CheckTextApi(var text: String) : CoroutineHttpApi() {
    /**
     * Sends the text as a POST form field "text" to community/system/text-check, which answers
     * with a boolean "pass".
     */
    override fun obtainApi(): String = obtainAPiModule() + "system/text-check"

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, *>? {
        val map = mutableMapOf<String, Any>()
        map["text"] = text
        return map
    }

    override fun obtainAPiModule(): String = "community/"

}
