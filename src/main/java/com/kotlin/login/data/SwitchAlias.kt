package com.kotlin.login.data

/**
 * Alias info plus the tokens from after and before switching; any of the three may be null.
 */
data class SwitchAlias(
    val aliasInfo: UserAlias?,//大小号切换返回的数据
    val token: String?,//切换账号后返回的新token
    val oldToken: String?,//切换账号之前的token
)
