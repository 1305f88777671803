/*
 * Mutable consult user profile; being a data class, it gets value equality and copy().
 */
package com.velnomex.kyconsult.common.data

data class ConsultUserData(
    var avatar: String,
    var nickname: String,
    var userId: String
) {
}
