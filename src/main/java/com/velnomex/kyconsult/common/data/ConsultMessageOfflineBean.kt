/*
 * Wraps an offline message payload together with its protocol string and integer version.
 */
package com.velnomex.kyconsult.common.data

class ConsultMessageOfflineBean(
    val data: ConsultMessageOfflineData,
    val protocol: String,
    val version: Int
)
