/*
 * Describes the party-category request: a fixed endpoint path and no parameters.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.api

import com.dalnotra.kotlin.api.HttpTeapartyApi

class HttpPartyThemeImpl : HttpTeapartyApi {
    override fun apiName(): String = "party/categories"

    override fun obtainHttpParam(): MutableMap<String, Any>? {
        return null
    }
}
