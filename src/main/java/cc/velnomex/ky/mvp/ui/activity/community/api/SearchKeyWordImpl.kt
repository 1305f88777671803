/*
 * Supplies only the hot-search endpoint path; every other request setting comes from
 * HttpCommunityApi's own defaults.
 */
package cc.velnomex.ky.mvp.ui.activity.community.api

import com.dalnotra.kotlin.api.HttpCommunityApi

/**
 * 热搜列表
 */
class SearchKeyWordImpl : HttpCommunityApi {


    override fun apiName(): String = "search-keyword/list";

}
