/*
 * Bundles a result's code, message, request identifiers, vendor name and token.
 */
package com.kotlin.login.data

data class ALiData(
    val carrierFailedResultData: String,
    val code: String,
    val msg: String,
    val requestCode: Int,
    val requestId: String,
    val vendorName: String,//运营商标识
    val token: String
)
