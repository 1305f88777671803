/*
 * Incoming socket message: consult payload plus its protocol string and version number.
 */
package com.velnomex.kyconsult.common.data

class ConsultSocketReceiveMsg (
    val data: ConsultSocketReceiveData,
    val protocol: String,
    val version: Int
) {
}
