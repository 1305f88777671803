/*
 * Immutable customer profile holding avatar, mbti, nickname and name, all required non-null
 * strings.
 */
package com.velnomex.imchat.bean

data class Customer(
    val avatar: String,
    val mbti: String,
    val nickName: String,
    val name: String
)
