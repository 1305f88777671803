/*
 * Contract for one mailbox row: implementers must supply a timestamp, a draft flag, a name and
 * body text. Reply, read and timeout flags default to false, letter fields to null or 0, and
 * isUserData to true.
 */
package com.velnomex.kyconsult.module.mailbox.data

import com.velnomex.kyconsult.common.data.ConsultDoctorData
import com.velnomex.kyconsult.common.util.KYConsultTimeUtil

interface IMailListItem {
    fun hasReply(): Boolean {
        return false
    }

    fun hasRead(): Boolean {
        return false
    }

    fun hasOutTime(): Boolean {
        return false
    }

    fun getTimeLong(): Long

    /**
     * Formatted again on every call from getTimeLong, so implementers usually override only
     * getTimeLong.
     */
    fun getTimeString(): String {
        return KYConsultTimeUtil.formatTime(getTimeLong())
    }

    fun isDraft(): Boolean

    fun isUserData(): Boolean {
        return true
    }

    fun getName(): String

    fun getInput(): String

    fun getMailDoctor(): ConsultDoctorData? {
        return null
    }

    fun getLetterId(): String? {
        return null
    }

    fun getLetterNum(): Int {
        return 0
    }
}
