/*
 * Consult endpoint and ID constants; each debug/online choice is made once, through
 * ServerUtil.isDebug(), when the object is first initialized.
 */
package com.velnomex.kyconsult.common.define

import com.dalnotra.kotlin.utils.ServerUtil

object ConsultApiDefine {
    // 环信 id
    val KEFU_ID = if (ServerUtil.isDebug()) "YOUR_DEBUG_KEFU_ID" else "YOUR_KEFU_ID"
    /**
     * The hosts below are compile-time constants, so they can be used here before their
     * declaration.
     */
    val H5_HOST = if (ServerUtil.isDebug()) TEST_H5_HOST else ONLINE_H5_HOST
    // 请求用户订单h5地址
    val H5_USER_ORDER_DETAIL = "$H5_HOST/order/userDetail?id="
    // 请求医生订单h5地址
    val H5_DOCTOR_ORDER_DETAIL = if (ServerUtil.isDebug()) "https://m-dev2.consult.example/counselling/userOrderDetail?orderId=" else "https://m.consult.example/counselling/userOrderDetail?orderId="

    const val ONLINE_H5_HOST = "https://hybrid.consult.example"
    const val TEST_H5_HOST = "https://hybrid-test.consult.example"
}
