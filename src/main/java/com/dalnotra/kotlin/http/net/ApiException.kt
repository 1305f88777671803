/*
 * Carries a server result code and message as an unchecked exception.
 */
package com.dalnotra.kotlin.http.net

data class ApiException(override val resultCode: Int,
                        override val msg: String) : RuntimeException(), IApiException {

}
