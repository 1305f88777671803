/*
 * Pairs an optional alias length limit with an optional alias list.
 */
package com.kotlin.login.data

data class AliasManage(
    val userAliasMaxLength: Int?,
    val list: List<UserAlias>?
)
