/*
 * Receives request failures: built RequestErrorExceptions or caught exceptions.
 */
package com.kotlin.net.callback

interface RequestFailListener {
    fun onRequestError(requestException: Throwable?)
}
