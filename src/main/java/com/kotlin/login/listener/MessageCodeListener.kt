/*
 * Callback given a nullable map whose values may be of any type.
 */
package com.kotlin.login.listener

//消息验证码返回
interface MessageCodeListener {
    fun onMessageCodePageBack(param: Map<String, *>?)
}
