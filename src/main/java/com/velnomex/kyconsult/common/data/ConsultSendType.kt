package com.velnomex.kyconsult.common.data

/**
 * The states are distinct ints 0 to 2, declared val rather than const.
 */
object ConsultSendType {
	val SEND = 0
	val LOADING = 1
	val FAIL = 2
}
