/*
 * One bound entry with avatar, bind id, non-null BindInfo and nickname.
 */
package com.velnomex.imchat.imbean

data class ItemuList(
    val avatar: String,
    val bindId: String,
    val bindInfo: BindInfo,
    val nickName: String
)
