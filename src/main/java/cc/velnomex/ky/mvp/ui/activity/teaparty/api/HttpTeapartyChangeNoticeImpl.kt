/*
 * Builds a POST request whose endpoint path carries the party id, so the body holds only a num
 * flag.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpTeapartyChangeNoticeImpl(val teapartyId: Int, val before: Boolean = false) : HttpTeapartyApi {
    override fun apiName() = "party/notice/${teapartyId}/change"
    override fun obtainHttpParam(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        // before defaults to false, so callers that omit it send num=1, and passing true sends
        // num=0.
        put("num", if (!before) 1 else 0)
    }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST
}
