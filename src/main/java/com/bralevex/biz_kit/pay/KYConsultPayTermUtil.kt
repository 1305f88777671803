package com.bralevex.biz_kit.pay

import com.bralevex.biz_kit.request.HttpConsultApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Caches in mHasAgree whether the consult privacy terms were agreed, shared by every caller. The
 * server is queried until agreement is known, and agreement is reported at most once.
 */
object KYConsultPayTermUtil {
    private val scope by lazy { MainScope() }
    var mHasAgree = false

    /**
     * 从服务器获取协议的状态
     */
    fun requestPrivacyAgreeStatus(callback: (Boolean) -> Unit) {
        // A false answer is not cached, so each later call requests again.
        if (mHasAgree) callback.invoke(true)
        else {
            scope.launch {
                mHasAgree = HttpConsultApi.GetPrivacyAgreement().doRequest(false).result.toBoolean()
                callback.invoke(mHasAgree)
            }
        }
    }


    /**
     * 通知服务器更新状态,并更新本地缓存
     */
    fun updatePrivacyAgreeStatus() {
        if (mHasAgree) return
        // Setting the flag before the request stops repeat calls from resending. The request's
        // result is not checked.
        mHasAgree = true
        scope.launch {
            HttpConsultApi.AgreePrivacy().doRequest(false)
        }
    }
}
