/*
 * Builds the POST request that creates a watcher for a party. The party id and the public flag are
 * always sent, while the nickname and avatar are sent only when present.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpPartyWatcherCreateImpl(
    val party_id: Int,
    val is_public: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null
) : HttpTeapartyApi {
    override fun apiName(): String = "party-call/watcher-create"

    override fun obtainHttpParam(): Map<String, Any?>? {
        val map = mutableMapOf<String, Any?>()
        map["party_id"] = party_id
        // With the default of 0, the flag is still sent explicitly.
        map["is_public"] = is_public
        // A null nickname or avatar leaves its key absent rather than sending a null value.
        nickname?.let { map["nickname"] = nickname }
        avatar?.let { map["avatar"] = avatar }
        return map
    }

    /**
     * This request overrides the method to POST.
     */
    override fun obtainMethod(): HttpMethod = HttpMethod.POST
}
