/*
 * Carries one counselling service's ids, status and end time as read-only values.
 */
package com.velnomex.kyconsult.bean

class CounsellingService(
    val appItemKey: String,
    val serviceEndTime: Long,
    val serviceId: String,
    val serviceStatus: Int,
    val serviceUserAliasId: String,
    val orderId: String
) {

}
