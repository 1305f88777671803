/*
 * Holds a single nullable total income value from the server.
 */
package com.velnomex.kyconsult.module.incomeCenter.bean

data class CounsellingIncomeMonthAllResponseType(
    //总收入
    val incomeMoney: Float?,
)
