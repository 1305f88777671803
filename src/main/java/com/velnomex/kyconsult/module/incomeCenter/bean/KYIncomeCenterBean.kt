/*
 * Holds one income-center page: the month's totals, a total count and an optional list of income
 * entries.
 */
package com.velnomex.kyconsult.module.incomeCenter.bean

data class KYIncomeCenterBean(
    val totalIncome: CounsellingIncomeMonthAllResponseType,
    val incomeMonth : CounsellingIncomeMonthType,
    val total : Int,
    val list : List<CounsellingIncomeType>?
)
