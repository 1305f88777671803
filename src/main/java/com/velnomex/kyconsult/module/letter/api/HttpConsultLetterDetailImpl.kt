/*
 * Describes a parameterless request for one letter's details by id.
 */
package com.velnomex.kyconsult.module.letter.api

import com.velnomex.kyconsult.common.api.HttpConsultApi

class HttpConsultLetterDetailImpl(letterId:String):HttpConsultApi {
    val letterId:String = letterId
    override fun apiName(): String {
        // parseInt rejects non-numeric ids with NumberFormatException; "7" gives doctor/letter/7.
        return "doctor/letter/${Integer.parseInt(letterId)}"
    }

    override fun obtainHttpParam(): Map<String, Any>? {
        return null
    }

}
