/*
 * Holds pen names, id, avatar, sex and birthday; only the pen names are reassignable.
 */
package com.velnomex.kyconsult.module.mailbox.data

data class UserArchives(
    var pen_name: String,
    var original_pen_name: String,
    val user_id: String,
    val avatar: String,
    val sex: Int,
    val birthday: String
)
