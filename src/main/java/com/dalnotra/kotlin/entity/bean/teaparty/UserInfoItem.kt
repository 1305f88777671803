/*
 * Pairs a user id, kept as a string, with an avatar string.
 */
package com.dalnotra.kotlin.entity.bean.teaparty

data class UserInfoItem(
        val id:String,
        val avatar:String
)
