/*
 * The outcome of a request; isSuccess is true only while error stays empty.
 */
package com.bralevex.biz_kit.request

class ResponseData {
    var status = ""
    var result = ""
    var error = ""

    fun isSuccess(): Boolean {
        return error.isEmpty()
    }
}
