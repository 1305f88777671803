/*
 * Builds the card-submit-info path for one party id; obtainHttpParam returns null, so no parameter
 * map is supplied.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi

class HttpTeapartyExchangeMsgListImpl(val teapartyId:Int): HttpTeapartyApi {
    override fun apiName(): String {
        return "party/${teapartyId}/card-submit-info"
    }

    override fun obtainHttpParam(): MutableMap<String, Any>? = null
}
