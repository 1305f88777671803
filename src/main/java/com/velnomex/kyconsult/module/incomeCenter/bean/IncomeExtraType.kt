package com.velnomex.kyconsult.module.incomeCenter.bean

/**
 * @desc 收入补贴扩展信息
 */
data class IncomeExtraType(
    val beginTimeValid: Long?,
    val endTimeValid: Long?,
    val doctorOnlineBeginTime: Long?,
    val doctorOnlineEndTime: Long?,
    val minute: Long?,
    val price: Float?
)
