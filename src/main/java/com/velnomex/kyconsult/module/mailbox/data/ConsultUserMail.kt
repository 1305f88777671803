/*
 * Models a letter from the user's side for the mailbox list. Reply and read state come from the
 * numeric status, not from the reply text.
 */
package com.velnomex.kyconsult.module.mailbox.data

import com.velnomex.kyconsult.common.data.ConsultDoctorData
import com.velnomex.kyconsult.common.util.KYConsultTimeUtil

data class ConsultUserMail(
        val id: String,
        val status: Int,
        val content: String,
        val reply_content: String,
        val reply_time: Long,
        val create_time: Long,
        val doctor: ConsultDoctorData?
) : IMailListItem {

    override fun isDraft(): Boolean {
        return false
    }

    override fun isUserData(): Boolean {
        return true
    }

    override fun getLetterId(): String {
        return id
    }

    override fun getName(): String {
        // Falls back to an empty string when doctor, its user data or the nickname is null.
        return doctor?.user_data?.nickname ?: ""
    }

    override fun getInput(): String {
        return content
    }

    override fun getTimeLong(): Long {
        return create_time * 1000
    }

    override fun getTimeString(): String {
        // Formats the millisecond value from getTimeLong with the shared daySdf formatter.
        return KYConsultTimeUtil.daySdf.format(getTimeLong())
    }

    override fun hasReply(): Boolean {
        // Status 1 and status 2 both count as replied. Only 2 also counts as read, and any other
        // value means neither.
        return status == 1 || status == 2
    }

    override fun hasRead(): Boolean {
        return status == 2
    }

    override fun getMailDoctor(): ConsultDoctorData? = doctor
}
