/*
 * Pairs a call id with the user applying for the call; both may be null.
 */
package com.velnomex.kyconsult.module.chat.data

data class CallApply(val callId: String?,val user:User?) {
}
