/*
 * Holds monthly order income, subsidy income and total income, each nullable.
 */
package com.velnomex.kyconsult.module.incomeCenter.bean

data class CounsellingIncomeMonthType(
    //订单收入
    val orderMoney: Float?,
    //补贴收入
    val subsidyMoney: Float?,
    //总收入
    val incomeMoney: Float?,
)
