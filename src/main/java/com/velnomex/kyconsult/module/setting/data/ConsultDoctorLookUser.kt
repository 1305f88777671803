/*
 * Holds a user's id, archive record and remark details as one immutable value.
 */
package com.velnomex.kyconsult.module.setting.data

import com.velnomex.kyconsult.module.mailbox.data.UserArchives

data class ConsultDoctorLookUser(
    val id: String,
    val user_archive:UserArchives,
    val user_remark_info: ConsultUserRemark
)
