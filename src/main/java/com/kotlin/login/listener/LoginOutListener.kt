/*
 * Callback with one no-argument method, onLoginOut, used to signal logout.
 */
package com.kotlin.login.listener

interface LoginOutListener {
    fun onLoginOut()
}
