/*
 * Call popup data in which every field may be null.
 */
package com.velnomex.kyconsult.bean

data class CallPop(
    val time: String?, val isCall: Boolean?, val content: String?, val orderList: List<String>?
)
