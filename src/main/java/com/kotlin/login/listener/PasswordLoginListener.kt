/*
 * Callback with one no-argument method that signals a password login.
 */
package com.kotlin.login.listener

interface PasswordLoginListener {
    fun onPasswordLoginSucess()
}
