/*
 * Holds status, result and error text; success means error is empty, true for new instances.
 */
package com.dalnotra.kotlin.http.net

class HttpResponseData {
    var status: String = ""
    var result: String = ""
    var error: String = ""
    fun isSuccess():Boolean {
        return error.isEmpty()
    }

    val isSuccess: Boolean
        @JvmName("isSuccessProperty") get() = isSuccess()

}
