/*
 * Immutable record of a person's avatar, MBTI, nickname and name.
 */
package com.velnomex.imchat.bean

data class Advocate(
    val avatar: String,
    val mbti: String,
    val nickName: String,
    val name:String
)
