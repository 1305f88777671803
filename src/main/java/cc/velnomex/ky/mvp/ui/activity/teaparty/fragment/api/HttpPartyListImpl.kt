/*
 * Builds the party-list request as a POST with a date, a party type, a status and optional
 * category ids. Party type and status fall back to 0 when not given.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.api

import com.dalnotra.kotlin.api.HttpTeapartyApi
import com.kotlin.net.HttpMethod

class HttpPartyListImpl(
    val date: String,
    val party_type: Int = 0,
    val status: Int = 0,
    val category_ids: List<Int>? = null
) : HttpTeapartyApi {

    override fun obtainHttpParam(): Map<String, Any?>? {
        val map = mutableMapOf<String, Any?>()
        map["date"] = date
        // Party type and status are always sent, even when left at their defaults.
        map["party_type"] = party_type
        map["status"] = status
        // A null list and an empty list are treated alike, so the key is left out entirely;
        // otherwise the ids are sent as an IntArray.
        if (category_ids != null && category_ids.isNotEmpty()) {
            map["category_ids"] = category_ids.toIntArray()
        }
        return map
    }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName(): String = "party-list/v2"
}
