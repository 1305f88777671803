/*
 * Immutable pair of an image string and a nickname, compared by value.
 */
package com.velnomex.kyconsult.history.bean

data class ContentX(
    val image: String,
    val nickname: String
)
