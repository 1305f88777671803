/*
 * Mutable holder pairing a remark name with two user ids, all fields defaulted.
 */
package com.velnomex.kyconsult.common.util

data class UpdateUserRemark(
    var doctor_user_id: Long = 0L,
    var remark_name: String = "",
    var to_user_id: Long = 0L,
)
