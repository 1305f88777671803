/*
 * Receives a finished request's result code, optional error message and optional response data.
 */
package com.bralevex.biz_kit.request

interface KYRequestCallback {
    fun onFinish(code: Int, errorMsg: String?, responseData: ResponseData?)
}
