/*
 * Contract for a response with a typed result and status text.
 */
package com.dalnotra.kotlin.http.net

interface IHttpResultEntity<out T> {
    fun getIResult(): T
    fun getIStatus(): String
}
