/*
 * Callback that reports the result of binding a mobile number as a Boolean.
 */
package com.kotlin.login.listener

interface BindMobileListener {
    fun onMobileBind(bind:Boolean)
}
