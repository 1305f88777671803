/*
 * Holds avatar, nickname and a nested Ref; every field is non-null.
 */
package com.velnomex.kyconsult.history.bean

data class ExtraXX(
    val avatar: String,
    val nickname: String,
    val ref: Ref
)
