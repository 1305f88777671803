/*
 * Bundles an avatar string and a nickname with a required, non-null VipBean.
 */
package com.dalnotra.kotlin.commom.bean

data class UserData(
    val avatar: String,
    val nickname: String,
    val vip: VipBean
)
