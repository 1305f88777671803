/*
 * Fetches the search keyword list over HTTP and passes the parsed result to a lambda;
 * SearchKeyWordImpl supplies the endpoint names.
 */
package cc.velnomex.ky.mvp.ui.widget.search

import com.dalnotra.kotlin.api.HttpAbstractApi
import com.kotlin.net.callback.HttpCallBack

object SearchDataHelper {

    /**
     * The lambda runs only on success, and only when the json, the parsed bean and its result are
     * all non-null; failures report nothing.
     */
    fun obtainData(callback: (SearchKeyWordResult) -> Unit) {
        SearchKeyWordImpl().request(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                json?.let {
                    gson.fromJson(it, SearchKeyWordBean::class.java)?.apply {
                        result?.let { callback.invoke(it) }
                    }
                }
            }
        })
    }


    private class SearchKeyWordImpl : HttpAbstractApi {
        override fun apiName() = "search-keyword/list"

        override fun obtainAPiModule() = "community/"

    }


}
