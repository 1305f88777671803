/*
 * Community API request for the user-personal-tool/list endpoint, sending no parameters of its
 * own.
 */
package cc.velnomex.ky.mvp.ui.activity.my.api

import com.dalnotra.kotlin.api.HttpCommunityApi

class HttpUserHomeToolsApiImpl : HttpCommunityApi {
    override fun apiName(): String {
        return "user-personal-tool/list"
    }
}
