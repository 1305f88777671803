/*
 * Wraps a mail list with one user archive and one doctor; format() writes both onto every mail in
 * place.
 */
package com.velnomex.kyconsult.module.letter.data

import com.velnomex.kyconsult.common.data.ConsultDoctorData
import com.velnomex.kyconsult.module.mailbox.data.ConsultDoctorMail
import com.velnomex.kyconsult.module.mailbox.data.UserArchives

data class ConsultLetterHistoryWithUser(
    val list: List<ConsultDoctorMail>,
    val user_archives: UserArchives,
    val doctor: ConsultDoctorData
) {
    /**
     * Call this before reading mails on their own.
     */
    fun format() {
        list.forEach {
            it.user_archives = this.user_archives
            it.doctor = this.doctor
        }
    }
}
