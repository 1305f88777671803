/*
 * Holds four non-null strings; Combining pairs it with a Customer.
 */
package com.velnomex.imchat.imbean

data class Advocate(
    val avatar: String,
    val name: String,
    val nickName: String,
    val relation: String
)
