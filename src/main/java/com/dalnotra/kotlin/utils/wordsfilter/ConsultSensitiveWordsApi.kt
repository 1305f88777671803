/*
 * Describes the parameterless GET request to consult_api/chat/sensitive-word, whose answer gives
 * the consult chat word file.
 */
package com.dalnotra.kotlin.utils.wordsfilter

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod

class ConsultSensitiveWordsApi : CoroutineHttpApi() {
    override fun obtainApi(): String = obtainAPiModule() + "chat/sensitive-word"
    override fun obtainMethod(): HttpMethod = HttpMethod.GET

    override fun obtainHttpParam(): Map<String, *>? = null

    override fun obtainAPiModule(): String = "consult_api/"
}
