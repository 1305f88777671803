/*
 * Holds count, days and seconds as one value; equality compares all three.
 */
package com.dalnotra.kotlin.entity.bean.userhome

data class UserPlan(
    val count: Int,
    val days: Int,
    val seconds: Int
)
