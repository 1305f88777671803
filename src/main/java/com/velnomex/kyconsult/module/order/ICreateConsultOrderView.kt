/*
 * Callbacks through which the order presenter delivers results to its view.
 */
package com.velnomex.kyconsult.module.order

import com.velnomex.kyconsult.bean.DoctorInfo

interface ICreateConsultOrderView{

    fun  onBeforeOrderResopnse(data: Any?)

    fun  onDoctorInfoResopnse(data: DoctorInfo?)

}
