/*
 * Carries a status string and a typed result, exposed read-only through the IHttpResultEntity
 * getters.
 */
package com.dalnotra.kotlin.http

import com.dalnotra.kotlin.http.net.IHttpResultEntity

data class HttpResultEntity<T>(private var status: String = "", private var result: T) : IHttpResultEntity<T> {

    override fun getIStatus(): String {
        return status
    }

    override fun getIResult(): T {
        return result
    }

}
