/*
 * Code and message contract, implemented by ApiException through its constructor properties.
 */
package com.dalnotra.kotlin.http.net

interface IApiException {
    val msg: String
    val resultCode: Int
}
