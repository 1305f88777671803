/*
 * Callbacks for loaded chat info, doctor risk and sub-doctor info; either data argument may be
 * null.
 */
package com.velnomex.kyconsult.module.chat.viewinter

import com.velnomex.kyconsult.bean.ChatInfoBean
import com.velnomex.kyconsult.bean.ChatSubInfoBean

interface IConsultChatView {
    fun onChatInfoResponse(data: ChatInfoBean?)

    fun onDoctorRiskResponse()

    fun onSubDoctorInfoResponse(data: ChatSubInfoBean?)
}
