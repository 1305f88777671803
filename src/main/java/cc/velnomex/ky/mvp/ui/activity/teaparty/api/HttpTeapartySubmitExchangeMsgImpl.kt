/*
 * Builds a POST request sending text content for one party; the id sits in the path, so id 7 gives
 * party/7/card.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpTeapartySubmitExchangeMsgImpl(val teapartyId: Int, val content: String) :
    HttpTeapartyApi {
    override fun apiName(): String {
        return "party/$teapartyId/card"
    }

    override fun obtainHttpParam(): Map<String, *> {
        val map = mutableMapOf<String, Any>()
        // content is the body's only field.
        map["content"] = content
        return map
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }
}
