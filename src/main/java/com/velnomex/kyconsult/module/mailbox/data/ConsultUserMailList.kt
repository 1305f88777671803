/*
 * Holds the user-side letters in a single items list.
 */
package com.velnomex.kyconsult.module.mailbox.data

data class ConsultUserMailList(val items: List<ConsultUserMail>)
