/*
 * Describes the request for the bought-party list: a fixed endpoint path and no parameters.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.api

import com.dalnotra.kotlin.api.HttpTeapartyApi

class HttpHasBuyImpl : HttpTeapartyApi {
    override fun apiName(): String = "party-list/is-bought-party"

    /**
     * Returning null means this request supplies no parameters.
     */
    override fun obtainHttpParam(): Map<String, Any?>? {
        return null
    }
}
