/*
 * Immutable record of eighteen non-null fields, with equals, hashCode and copy generated from all
 * of them.
 */
package com.velnomex.kyconsult.history.bean

data class UserArchivesHistory(
    val avatar: String,
    val birthday: String,
    val characteristic: List<Any>,
    val education: Int,
    val emotion: Int,
    val good_at: List<Any>,
    val good_at_data: List<Any>,
    val good_at_time: Long,
    val help: String,
    val help_message: String,
    val letter: Int,
    val original_pen_name: String,
    val pen_name: String,
    val sex: Int,
    val sexual_orientation: Int,
    val sign: String,
    val user_id: Long,
    val work: String
)
