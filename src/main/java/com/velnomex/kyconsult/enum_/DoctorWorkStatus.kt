/*
 * Doctor availability codes: 1 is working, 0 is on leave.
 */
package com.velnomex.kyconsult.enum_

enum class DoctorWorkStatus(val value: Int) {
    WORKING(1),//工作中
    LEAVE(0);//请假
}
