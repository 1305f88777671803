/*
 * Titled group with an image string and a list of DoctorInfo entries.
 */
package com.velnomex.kyconsult.module.home.data

import com.velnomex.kyconsult.bean.DoctorInfo

data class DoctorList(
    var title: String,
    var image: String,
    var doctorList: List<DoctorInfo>
)
