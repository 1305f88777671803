/*
 * Single-method callback interface; implementers put their own reaction inside onTokenExpire.
 */
package com.kotlin.net

/**
 * Token失效监听
 */
interface TokenStatusListener {
    fun onTokenExpire()
}
