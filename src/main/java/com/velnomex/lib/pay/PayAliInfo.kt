/*
 * Holds a payment string parsed from a JSON result with Gson through toData.
 */
package com.velnomex.lib.pay

class PayAliInfo {

    var payment: String? = null

    companion object {
        fun getPayParams(result: String): PayAliInfo {
            return result.toData(PayAliInfo::class.java)
        }
    }

}
