/*
 * Holds one remark record with ids, birthday, remark texts and a numeric sex value.
 */
package com.velnomex.kyconsult.bean

data class RemarkBean (
    val _id: String,
    val birthday: String,
    val id: String,
    val remark: String,
    val remarkDesc: String,
    val sex: Int
)
