/*
 * Presenter that fetches a doctor's profile by alias id and passes the parsed DoctorInfo to the
 * attached ICreateConsultOrderView.
 */
package com.velnomex.kyconsult.module.order

import com.dalnotra.kotlin.base.BPresenter
import com.velnomex.kyconsult.api.NewDomainDoctorInfoApiImpl
import com.velnomex.kyconsult.bean.DoctorInfo
import com.kotlin.net.callback.NewDomainHttpCallBack

class CreateConsultPresent : BPresenter<ICreateConsultOrderView>(){

    /**
     *
     * @param userAliasId String
     */
    fun requestDoctorInfo(userAliasId:String){
        var doctorInfoApi = NewDomainDoctorInfoApiImpl(userAliasId)

        // The callback is given DoctorInfo's class so the response can be parsed into that type.
        val httpCallBackImpl = object : NewDomainHttpCallBack<DoctorInfo>(DoctorInfo::class.java) {
            /**
             * 请求结果回调
             */
            override fun onRequestSuccess(data: DoctorInfo) {
                // If pre or the view it yields is null, the result is dropped without notice.
                pre?.get()?.onDoctorInfoResopnse(data)
            }
        }

        doctorInfoApi.requestBindActivityNewDomain(httpCallBackImpl,act)
    }




}
