/*
 * Immutable pair of content and nickname, held in MsgDetailInfoBean's from field.
 */
package com.dalnotra.kotlin.entity.bean.teaparty.msgchange

data class From(
    val content: String,
    val nickname: String
)
