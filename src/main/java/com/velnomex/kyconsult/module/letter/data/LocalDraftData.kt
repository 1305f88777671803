/*
 * Local draft with optional doctor; input defaults to null, time to zero.
 */
package com.velnomex.kyconsult.module.letter.data

import com.velnomex.kyconsult.common.data.ConsultDoctorData

data class LocalDraftData(
    val doctorInfo: ConsultDoctorData?,
    var inputContent: String? = null,
    var time: Long? = 0
)
