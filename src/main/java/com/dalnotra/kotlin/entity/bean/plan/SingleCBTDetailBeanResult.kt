/*
 * Carries a single Float progress value; no range is enforced here.
 */
package com.dalnotra.kotlin.entity.bean.plan

data class SingleCBTDetailBeanResult(
    val progress: Float
)
