/*
 * Request for one medal; id 7 yields endpoint medal/7, and the parameter map is null.
 */
package cc.velnomex.ky.mvp.ui.activity.icon.api

import com.dalnotra.kotlin.api.HttpCommunityApi

class HttpIconDetailImpl(val id: Int) : HttpCommunityApi {
    override fun apiName(): String {
        return "medal/$id"
    }

    override fun obtainHttpParam(): Map<String, *>? {
        return null
    }
}
