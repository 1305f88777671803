/*
 * Pairs one Type1 and one Type2 value, both required and non-null.
 */
package com.dalnotra.kotlin.commom.bean

data class PlanTypeData(val type1: Type1, val type2: Type2)
