/*
 * Builds a request for a single party whose id goes into the path party-list/{id}, with no
 * parameters; obtainMethod isn't overridden.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi

class HttpTeapartyDetailImpl(val partyId: Int) : HttpTeapartyApi {
    override fun apiName() = "party-list/$partyId"
    override fun obtainHttpParam(): Map<String, Any>? = null
}
