/*
 * Describes the parameterless GET request to match_api/party-mask-word; SensitiveWordsModel also
 * uses instances of this type to download both word files.
 */
package com.dalnotra.kotlin.utils.wordsfilter

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod

class SensitiveWordsApi : CoroutineHttpApi() {
    override fun obtainApi(): String = obtainAPiModule() + "party-mask-word"
    override fun obtainMethod(): HttpMethod = HttpMethod.GET

    override fun obtainHttpParam(): Map<String, *>? = null

    override fun obtainAPiModule(): String = "match_api/"
}
