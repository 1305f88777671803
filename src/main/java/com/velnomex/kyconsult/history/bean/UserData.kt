/*
 * Pairs an avatar and nickname with a nested Vip, which is non-null.
 */
package com.velnomex.kyconsult.history.bean

data class UserData(
    val avatar: String,
    val nickname: String,
    val vip: Vip
)
