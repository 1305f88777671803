/*
 * Response envelope wrapping a code and message around one ReplyBean payload.
 */
package com.velnomex.imchat.bean

data class AIStrDataBean(
    val code: Int,
    val message: String,
    val data: ReplyBean
)
