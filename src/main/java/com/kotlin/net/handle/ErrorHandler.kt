/*
 * Maps error codes to user feedback: a toast for most codes, or a token reset with an expiry
 * notice.
 */
package com.kotlin.net.handle

import com.kotlin.net.HttpConfig
import com.kotlin.net.NetToast

class ErrorHandler {
    /**
     * When newDomain is true, code 700 does nothing. Codes 404 and 500 show fixed text, and any
     * other code shows errorMsg.
     */
    fun handleMessage(errorCode: Int, errorMsg: String, newDomain: Boolean) {
        when (errorCode) {
            700 -> {
                if (!newDomain) {
                    notifyRefreshToken()
                }
            }
            404 -> NetToast.showToast("errorCode = 404")
            500 -> NetToast.showToast("errorCode = 500")
            else -> NetToast.showToast(errorMsg)
        }
    }

    private fun notifyRefreshToken() {
        // The token is cleared before the listener is told, so the listener sees it already empty.
        HttpConfig.emptyToken()
        HttpConfig.getListener()?.onTokenExpire()
    }
    /**
     * Only domain "Base" with code 2 acts; every other pair is ignored.
     */
    fun handleMessage(errorCode: Int, errorMsg: String, domain: String) {
        when {
            // If token expire, notify user re-login
            domain == "Base" && errorCode == 2 -> {
                notifyRefreshToken()
            }
        }
    }
}
