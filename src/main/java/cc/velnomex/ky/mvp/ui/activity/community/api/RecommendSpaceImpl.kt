/*
 * Requests a page of recommended spaces for the given cid, nine from offset zero by default, and
 * implements HttpCommunityApi rather than KYCommunityApi.HttpHomeApi like the other requests here.
 */
package cc.velnomex.ky.mvp.ui.activity.community.api

import com.dalnotra.kotlin.api.HttpCommunityApi
import java.util.LinkedHashMap

class RecommendSpaceImpl(val cid: Int, val limit: Int = 9, val offset: Int = 0) : HttpCommunityApi {
    override fun obtainHttpParam(): Map<String, *> {
        return LinkedHashMap<String, Any>().apply {
            put("cid", cid)
            put("limit", limit)
            put("offset", offset)
        }
    }

    override fun apiName(): String {
        return "space/recommend"
    }
}
