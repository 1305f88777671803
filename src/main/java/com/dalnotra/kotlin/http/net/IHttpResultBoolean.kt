/*
 * Contract for a response giving a Boolean result and status text.
 */
package com.dalnotra.kotlin.http.net

interface IHttpResultBoolean {
    fun getIResult(): Boolean
    fun getIStatus(): String
}
