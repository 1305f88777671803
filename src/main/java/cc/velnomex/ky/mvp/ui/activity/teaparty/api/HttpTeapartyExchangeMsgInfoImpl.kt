/*
 * Builds the card-change-info endpoint path from the party id, with a null parameter map and the
 * HTTP method left as inherited.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.api

import com.dalnotra.kotlin.api.HttpTeapartyApi

/**
 * 交换名片列表
 */
class HttpTeapartyExchangeMsgInfoImpl(val teaparty:Int): HttpTeapartyApi {
    override fun apiName(): String {
        return "party/${teaparty}/card-change-info"
    }

    override fun obtainHttpParam(): MutableMap<String, Any>? = null
}
