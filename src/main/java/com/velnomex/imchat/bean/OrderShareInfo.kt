/*
 * Holds one integer share ratio as an immutable value compared by content.
 */
package com.velnomex.imchat.bean

data class OrderShareInfo(
    val shareRatio: Int
)
