/*
 * Doctor identity attached to an order; preOrderId defaults to null when omitted.
 */
package cc.velnomex.pay.bean

data class OrderDoctorInfo(
    val doctorId: String,
    val doctorName: String,
    val doctorAvatar: String,
    val preOrderId: String? = null
)
