/*
 * Adapts a draft letter to the mailbox list item interface and always reports it as a
 * user-authored draft.
 */
package com.velnomex.kyconsult.module.letter.data

import com.velnomex.kyconsult.common.data.ConsultDoctorData
import com.velnomex.kyconsult.module.mailbox.data.IMailListItem

data class ConsultUserDraft(
    val id: String,
    val content: String,
    val type: Int,
    val update_time: Long,
    val doctor: ConsultDoctorData?
) : IMailListItem {
    override fun getLetterId(): String = this.id
    override fun isDraft(): Boolean = true

    override fun hasOutTime(): Boolean {
        // Type 1 marks the draft as timed out; any other value does not.
        return this.type == 1
    }

    override fun isUserData(): Boolean {
        return true
    }

    /**
     * Empty when there is no doctor or nickname.
     */
    override fun getName(): String = doctor?.user_data?.nickname ?: ""
    override fun getInput(): String = content
    /**
     * Seconds to milliseconds, e.g. 1700 becomes 1700000.
     */
    override fun getTimeLong(): Long = update_time * 1000
    override fun getMailDoctor(): ConsultDoctorData? = doctor
}
