/*
 * Pairs a remark name with a remark description as one immutable value.
 */
package com.velnomex.kyconsult.module.setting.data

data class ConsultUserRemark(
    val remark_name: String,
    val remark_desc: String
) {
}
