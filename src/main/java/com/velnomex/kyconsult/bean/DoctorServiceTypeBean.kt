/*
 * Plain holder for one service type's name, key and status flags.
 */
package com.velnomex.kyconsult.bean

class DoctorServiceTypeBean(
    val typeName: String,
    val inService: Boolean,
    val appItemKey: String,
    val isRest: Boolean
)
