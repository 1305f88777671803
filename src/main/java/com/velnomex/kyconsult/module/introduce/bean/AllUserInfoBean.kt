/*
 * Holds one nullable doctor record of type ConsultDoctorData, and no other fields.
 */
package com.velnomex.kyconsult.module.introduce.bean

import com.velnomex.kyconsult.common.data.ConsultDoctorData

data class AllUserInfoBean(
        val doctor: ConsultDoctorData?
){

}
