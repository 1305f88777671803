/*
 * Holds a call id, an integer status and the argo value, and equality compares all three.
 */
package com.velnomex.kyconsult.bean

data class Extra(val callId: String,val status: Int, val argo: Agora)
