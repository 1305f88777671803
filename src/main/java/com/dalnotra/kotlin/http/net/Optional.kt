/*
 * Wraps a value that may be null; isEmpty tests for null.
 */
package com.dalnotra.kotlin.http.net

data class Optional<T>(var data: T) {
    fun isEmpty(): Boolean {
        return data == null
    }
}
