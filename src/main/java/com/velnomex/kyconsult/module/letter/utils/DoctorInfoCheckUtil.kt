/*
 * Gates letter sending on whether a doctor can still take mail. preMailOrderCheck fetches the
 * doctor's info by id and hands each outcome to handleCanMailResult. That method either passes the
 * doctor data to the caller's callback or shows a toast. The callback runs only when a parsed
 * result exists and its canMail() returns true; a null id, a failed request or an error response
 * all end in the toast.
 */
package com.velnomex.kyconsult.module.letter.utils

import android.content.Context
import com.velnomex.kyconsult.common.data.ConsultDoctorData
import com.velnomex.kyconsult.module.order.api.HttpGetDoctorInfoImpl
import com.velnomex.kyconsult.module.order.data.ConsultDoctorInfoData
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack

object DoctorInfoCheckUtil {

    /**
     * A null doctor is treated the same as one whose canMail() is false, so the failure paths can
     * reuse this check by passing null.
     */
    private fun handleCanMailResult(callBack: (ConsultDoctorData) -> Unit, t: ConsultDoctorData?) {
        if (t != null && t.canMail()) {
            callBack.invoke(t)
        } else {
            //该聊愈师今日收信数量已满，你可以退出保存草稿，或重新选择聊愈师寄信
            NetToast.showToast("该聊愈师今日收信数量已满，你可以退出保存草稿，或重新选择聊愈师寄信")
        }
    }

    fun preMailOrderCheck(context: Context, doctorId: Int?, canMailCallback: (ConsultDoctorData) -> Unit) {
        if (doctorId != null) {
            //查看医师信息
            HttpGetDoctorInfoImpl(doctorId!!).request(object : HttpCallBack(null) {
                override fun onRequestSuccess(result: String?) {
                    if (result != null) {
                        // The callback's own gson parses the body.
                        val doctorInfoData: ConsultDoctorInfoData? =
                            gson.fromJson<ConsultDoctorInfoData>(result, ConsultDoctorInfoData::class.java)
                        // If the body is null, parses to null or has no result, neither the
                        // callback nor the toast fires, so the caller gets no signal at all.
                        if (doctorInfoData != null && doctorInfoData.result != null) {
                            handleCanMailResult(canMailCallback, doctorInfoData.result)
                        }
                    }
                }

                override fun onRequestFail(throwable: Throwable?) {
                    // The base class handling runs first, then the same toast as for a doctor who
                    // cannot take mail.
                    super.onRequestFail(throwable)
                    handleCanMailResult(canMailCallback, null)
                }

                override fun onRequestError(errorCode: Int, errorMsg: String) {
                    super.onRequestError(errorCode, errorMsg)
                    handleCanMailResult(canMailCallback, null)
                }
            })
        } else {
            handleCanMailResult(canMailCallback, null)
        }
    }
}
