/*
 * Describes the POST request that turns identity transparency on or off; is_open picks the
 * direction and is sent along with party_id.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

// 开启/关闭身份透明
class HttpTeapartyOpenIdImpl(private val party_id: Int, private val is_open: Boolean) : HttpTeapartyApi {
    override fun apiName(): String = "party-call/open-identity"

    override fun obtainHttpParam(): Map<String, *> {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["party_id"] = party_id
        // is_open true opens identity, false closes it.
        params["is_open"] = is_open
        return params
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }
}
